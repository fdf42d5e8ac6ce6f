/*
 * Pieces of the AI chat page: a picked picture read as a data URL, the message bubble that
 * ChatMessageItem draws for each row, and the picker of the models the page offers.
 */
package com.norbelia.total.activity

import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norbelia.total.R
import com.norbelia.total.bean.AGAiChatMessage
import com.norbelia.total.bean.AGAiModel
import com.norbelia.total.viewmodel.AGAiViewModel

/** Reads a picked picture into a data URL; null when it cannot be read. */
fun uriToBase64(activity: FragmentActivity, uri: Uri): String? {
    // The whole picture is read into memory. Any exception thrown while opening or reading, or a
    // null stream, ends as null, and use closes the stream either way.
    val bytes = runCatching { activity.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull() ?: return null
    // When the resolver reports no MIME type, the URL is labelled image/jpeg whatever the bytes
    // really are.
    val type = activity.contentResolver.getType(uri) ?: "image/jpeg"
    // NO_WRAP keeps the Base64 on one line, so a PNG picture gives one string such as
    // "data:image/png;base64,iVBOR...".
    return "data:$type;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
}

/** One message: who wrote it, its picture and text, and the actions the row allows. */
@Composable
internal fun ChatBubble(
    index: Int,
    message: AGAiChatMessage,
    canEdit: Boolean,
    onCopy: (String) -> Unit,
    onShare: (String) -> Unit,
    onRegenerate: (Int) -> Unit,
    onEdit: () -> Unit,
    onImageClick: (String) -> Unit,
    assistantLabel: String,
    models: List<AGAiModel> = viewModel<AGAiViewModel>().models,
) {
    // Captured here because loadThumbnailBitmap runs inside LaunchedEffect, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    // Only the exact role "user" aligns right and gets primaryContainer; every other role, system
    // included, sits on the left with surfaceVariant.
    val isUser = message.safeRole == "user"
    // Remembered per bubble: the regenerate button sets it, and the picker's dismiss clears it.
    val showModels = remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalAlignment = if (isUser) Alignment.End else Alignment.Start,
    ) {
        // User and system rows take their label from string resources; any other role shows
        // assistantLabel, or "AI" when that is empty.
        Text(
            when (message.safeRole) {
                "user" -> stringResource(R.string.ai_chat_role_user)
                "system" -> stringResource(R.string.ai_chat_role_system)
                else -> assistantLabel.ifEmpty { "AI" }
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 11.sp,
        )
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = if (isUser) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Column(Modifier.padding(10.dp)) {
                // The thumbnail state is keyed on url, so a new picture in the same bubble starts
                // again from null instead of showing the old bitmap.
                message.image?.let { url ->
                    val thumbnail = remember(url) { mutableStateOf<Bitmap?>(null) }
                    LaunchedEffect(url) { loadThumbnailBitmap(url, context, thumbnail) }
                    // Nothing is drawn until loadThumbnailBitmap has put a bitmap into the state,
                    // and nothing at all if it stays null.
                    thumbnail.value?.let {
                        // A tap reports the original url, not the bitmap, so the caller can load
                        // the full picture again for its preview.
                        Image(
                            it.asImageBitmap(),
                            contentDescription = stringResource(R.string.ai_chat_image),
                            modifier = Modifier.size(96.dp).clickable { onImageClick(url) },
                        )
                    }
                }
                Text(message.safeContent, fontSize = 14.sp)
            }
        }
        Row {
            // Copy and share both pass safeContent only; an attached picture is never copied or
            // shared.
            IconButton(onClick = { onCopy(message.safeContent) }, modifier = Modifier.size(32.dp)) {
                Icon(Icons.Default.ContentCopy, contentDescription = stringResource(R.string.ai_chat_copy), modifier = Modifier.size(16.dp))
            }
            IconButton(onClick = { onShare(message.safeContent) }, modifier = Modifier.size(32.dp)) {
                Icon(Icons.Default.Share, contentDescription = stringResource(R.string.ai_chat_share), modifier = Modifier.size(16.dp))
            }
            // Whether a row may be edited is decided by the caller; the bubble only shows or hides
            // the button.
            if (canEdit) {
                IconButton(onClick = onEdit, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.ai_chat_edit), modifier = Modifier.size(16.dp))
                }
            }
            // An answer to a user's message can be asked for again, with any of the models.
            if (message.safeRole == "assistant" && index > 1) {
                // Because of index > 1, assistant rows at positions 0 and 1 get no regenerate
                // button, while one at position 2 does. The button only opens the picker;
                // regeneration starts when a model is picked.
                IconButton(onClick = { showModels.value = true }, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Default.Refresh, contentDescription = stringResource(R.string.ai_chat_regenerate), modifier = Modifier.size(16.dp))
                }
            }
        }
    }
    // The dialog is declared outside the Column, so it opens as its own window. onRegenerate
    // receives the picked model's position in models, not this message's index.
    if (showModels.value) {
        ModelPickerDialog(R.string.ai_chat_regenerate, models, { showModels.value = false }, onRegenerate)
    }
}

/** The models to pick one from; onPick gets its position. */
@Composable
internal fun ModelPickerDialog(@StringRes title: Int, models: List<AGAiModel>, onDismiss: () -> Unit, onPick: (Int) -> Unit) {
    // Tapping outside and the cancel button both call onDismiss, so a dismiss without a pick never
    // calls onPick.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = {
            Column {
                // One button per model, labelled with its id. A click closes the dialog first and
                // then reports the position, so picking the third model calls onPick(2). With an
                // empty list only the cancel button remains.
                models.forEachIndexed { modelIndex, model ->
                    TextButton(onClick = {
                        onDismiss()
                        onPick(modelIndex)
                    }) { Text(model.id) }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ui_cancel)) } },
    )
}
