/*
 * The AI chat page: a conversation with the selected model, streamed answer by answer, whose rows
 * (ChatMessageItem) copy, share, regenerate and edit, with an image attachment sent as Base64.
 */
package com.norbelia.total.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AiImageBase64DataUrl
import com.norbelia.total.utils.AiImageLoginCallback
import com.norbelia.total.utils.AiImageStreamDisposable
import com.norbelia.total.viewmodel.AGAiViewModel

/**
 * Hosts the chat screen. The view model is loaded first, and the activity itself is passed on as
 * the FragmentActivity that the screen needs for the login flow and for reading pictures.
 */
class AGAiChatActivity : AGBaseActivity() {
    /**
     * Activity-scoped, so messages, the selected model and the stream job outlive a configuration
     * change while the screen's remembered fields do not.
     */
    private val viewModel: AGAiViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent on every creation, re-creations included, even though the view
        // model instance itself is kept.
        viewModel.load(this)
        setContent { AGThemeCompose { AGAiChatScreen(this, viewModel) } }
    }
}

@Composable
private fun AGAiChatScreen(activity: FragmentActivity, viewModel: AGAiViewModel) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val messages = viewModel.messages
    // The typed text and the attachment use remember rather than rememberSaveable, so they are
    // lost when the activity is recreated.
    val input = remember { mutableStateOf("") }
    // An empty string means no preview; any other value shows the full-screen overlay at the
    // bottom of this screen.
    val previewImageUrl = remember { mutableStateOf("") }
    val currentImageUri = remember { mutableStateOf<Uri?>(null) }
    // The attachment row and its remove button appear only once this holds a bitmap, not as soon
    // as a uri is picked.
    val currentBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val showModelMenu = remember { mutableStateOf(false) }
    // GetContent hands back null when the user cancels. Both values are then cleared, so
    // cancelling a new pick also removes the picture that was attached before.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        currentBitmap.value = null
        currentImageUri.value = uri
    }
    // Keyed on the uri, so each new pick loads its thumbnail once. A null uri, after a cancel or a
    // removal, loads nothing.
    LaunchedEffect(currentImageUri.value) {
        currentImageUri.value?.let { loadThumbnailBitmap(it.toString(), context, currentBitmap) }
    }
    // Runs once for the screen's lifetime: whatever viewModel.streamJob holds at first composition
    // is handed to AiImageStreamDisposable, whose dispose runs when the screen leaves the
    // composition.
    DisposableEffect(Unit) { AiImageStreamDisposable(viewModel.streamJob) }

    Box(Modifier.fillMaxSize()) {
        AGBack(title = R.string.ai_chat_title, actions = {
            TextButton(onClick = { showModelMenu.value = true }) {
                // Only the part after the last "/" is shown, so "vendor/model-x" reads "model-x"
                // and an id without a slash appears whole; an id ending in "/" leaves nothing, and
                // "AI" is shown instead.
                Text(viewModel.selectedModel.value.id.substringAfterLast("/").ifEmpty { "AI" })
            }
            if (viewModel.isLogin.value) {
                // The current integral value after a fixed prefix, shown only while isLogin is
                // true.
                Text("\ud83d\udc8e " + viewModel.currentIntegral.value, Modifier.padding(end = 12.dp), color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
            } else {
                // The login callback is given the same isLogin and currentIntegral states this bar
                // reads, so any change it makes to them redraws the bar.
                IconButton(onClick = {
                    AGLoginManager.with(activity).callback(AiImageLoginCallback(activity, viewModel.isLogin, viewModel.currentIntegral)).execute()
                }) {
                    Icon(Icons.Default.Person, contentDescription = stringResource(R.string.ai_chat_login))
                }
            }
        }, content = {
            val row = ChatMessageItem(messages, messages, viewModel, clipboardManager, context, activity, viewModel.isChatting, previewImageUrl, viewModel.selectedModel)
            // The newest message is kept in view as messages arrive.
            val listState = rememberLazyListState()
            LaunchedEffect(messages.size) { listState.scrollToItem(messages.lastIndex.coerceAtLeast(0)) }
            LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = listState) {
                // One item per message; each index is drawn by row, the item content that
                // ChatMessageItem built above from the messages and the view-model state.
                items(messages.size, IndexedItemKey({ index, _ -> index }, messages), IndexedItemContentType(messages)) { index ->
                    row(this, index)
                }
            }
            currentBitmap.value?.let { bitmap ->
                Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(bitmap.asImageBitmap(), contentDescription = stringResource(R.string.ai_chat_attached_image), modifier = Modifier.size(64.dp))
                    // Clears the bitmap as well as the uri, because the row is shown from the
                    // bitmap; clearing only the uri would leave the picture on screen.
                    IconButton(onClick = {
                        currentBitmap.value = null
                        currentImageUri.value = null
                    }) {
                        Icon(Icons.Default.Close, contentDescription = stringResource(R.string.ai_chat_remove_image))
                    }
                }
            }
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Limits the picker to images; the result arrives in picker's callback above.
                IconButton(onClick = { picker.launch("image/*") }) {
                    Icon(Icons.Default.Image, contentDescription = stringResource(R.string.ai_chat_attach))
                }
                // Grows up to four lines; longer input scrolls inside the field.
                OutlinedTextField(
                    value = input.value,
                    onValueChange = { input.value = it },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text(stringResource(R.string.ai_chat_hint)) },
                    maxLines = 4,
                )
                // The data URL is built from the current bitmap and uri at click time. Text and
                // attachment are cleared only when sendMessage returns true, so a send it refuses
                // keeps both for another try.
                IconButton(
                    onClick = {
                        val image = AiImageBase64DataUrl(activity, currentBitmap, currentImageUri)
                        if (viewModel.sendMessage(activity, input.value, image)) {
                            input.value = ""
                            currentBitmap.value = null
                            currentImageUri.value = null
                        }
                    },
                    enabled = input.value.isNotBlank() && !viewModel.isChatting.value,
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.ai_chat_send))
                }
            }
        })
        // The picked position indexes the same viewModel.models list the dialog showed, so
        // models[modelIndex] is the model whose button was tapped.
        if (showModelMenu.value) {
            ModelPickerDialog(R.string.ai_chat_model, viewModel.models, { showModelMenu.value = false }) { modelIndex ->
                viewModel.selectedModel.value = viewModel.models[modelIndex]
            }
        }
        if (previewImageUrl.value.isNotEmpty()) {
            // Keyed on the URL, so opening another picture starts from null instead of flashing
            // the previous one.
            val bitmap = remember(previewImageUrl.value) { mutableStateOf<Bitmap?>(null) }
            LaunchedEffect(previewImageUrl.value) { loadThumbnailBitmap(previewImageUrl.value, context, bitmap) }
            // A black box over the whole screen; a tap anywhere sets the URL back to "", which
            // removes the overlay.
            Box(
                Modifier.fillMaxSize().background(Color.Black).clickable { previewImageUrl.value = "" },
                contentAlignment = Alignment.Center,
            ) {
                // The box stays plain black until the bitmap has loaded, and stays so if it never
                // does.
                bitmap.value?.let {
                    Image(it.asImageBitmap(), contentDescription = stringResource(R.string.ai_chat_preview), modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}

