/*
 * Opens a bottom-sheet dialog with Compose content that produces replacement text, then applies
 * it. The EditText overloads capture the selection before showing the dialog and pass in either
 * the selected slice or the whole text. On apply, they splice the replacement back into that
 * range, move the cursor after it and show a toast. The String overloads build and show the
 * dialog, and both apply and close dismiss it. Overloads that take a defaultPrompt just wrap it in
 * a config.
 *
 * Shows a bottom-sheet panel that rewrites a given text with an AI model and streams the answer
 * back into the sheet. All screen state lives in remembered Compose states inside
 * AiOptimizeBottomSheetContent. A one-time effect loads the login status, the point balance and
 * the model list. startOptimization walks through a blank-text check, a login check and a balance
 * check, then builds a chat request for AGAiStreamHelper. Streamed chunks are appended to the
 * result, errors and completion turn off the generating flag, and onStreamFinished refreshes the
 * balance afterwards; the running job is kept so a new run, the cancel button or disposal can stop
 * it.
 */
package com.norbelia.total.utils

import android.view.View
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.math.max
import kotlin.math.min
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.norbelia.total.bean.AGAiChatMessage
import com.norbelia.total.bean.AGAiChatRequest
import com.norbelia.total.bean.AGAiModel
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import kotlinx.coroutines.Job

object AGAiTextHelper {
    fun showOptimizeDialog(activity: FragmentActivity, text: EditText, config: AGAiTextConfig = AGAiTextConfig()) {
        val selectionStart = text.selectionStart
        val selectionEnd = text.selectionEnd
        // A selection counts only when it is non-empty and both ends are valid; otherwise the
        // whole text is used.
        val hasSelection = selectionStart != selectionEnd && selectionStart >= 0 && selectionEnd >= 0
        val selectedText = if (hasSelection) {
            // The ends can be reversed when selecting backwards; for example, start 8 and end 3
            // give the range 3..8.
            val start = min(selectionStart, selectionEnd)
            val end = max(selectionStart, selectionEnd)
            text.text?.subSequence(start, end)?.toString() ?: ""
        } else {
            text.text?.toString() ?: ""
        }
        showOptimizeDialog(activity, selectedText, config) { replacement ->
            if (hasSelection) {
                val start = min(selectionStart, selectionEnd)
                val end = max(selectionStart, selectionEnd)
                text.text?.replace(start, end, replacement)
                // Replacing 3..8 with a 10-character string puts the cursor at 13; the length
                // check keeps setSelection within the text.
                val cursorPos = start + replacement.length
                if (cursorPos <= (text.text?.length ?: 0)) {
                    text.setSelection(cursorPos)
                }
            } else {
                // Without a selection the whole text is replaced and the cursor goes to its end.
                text.setText(replacement)
                text.setSelection(replacement.length)
            }
            showToast(R.string.ai_optimize_applied)
        }
    }

    fun showOptimizeDialog(activity: FragmentActivity, text: EditText, defaultPrompt: String) {
        showOptimizeDialog(activity, text, AGAiTextConfig(defaultPrompt = defaultPrompt))
    }

    fun showOptimizeDialog(activity: FragmentActivity, originalText: String, config: AGAiTextConfig = AGAiTextConfig(), onApply: (String) -> Unit) {
        BottomDialog.build()
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.layout_compose_empoty) {
                override fun onBind(dialog: BottomDialog?, v: View) {
                    v.findViewById<ComposeView>(R.id.compose_view)!!.setContent {
                        AGThemeCompose {
                            AiOptimizeBottomSheetContent(
                                activity = activity,
                                originalText = originalText,
                                config = config,
                                onClose = { dialog?.dismiss() },
                                onApply = { replacement ->
                                    onApply(replacement)
                                    dialog?.dismiss()
                                },
                            )
                        }
                    }
                }
            })
            .setAllowInterceptTouch(false)
            .show()
    }

    fun showOptimizeDialog(activity: FragmentActivity, originalText: String, defaultPrompt: String, onApply: (String) -> Unit) {
        showOptimizeDialog(activity, originalText, AGAiTextConfig(defaultPrompt = defaultPrompt), onApply)
    }
}

/**
 * Finish callback of every stream. It turns off the generating flag so the start button comes
 * back, and when a user is logged in it requests the balance again so the badge shows the balance
 * after the run. It takes the states as parameters because it sits outside the composable and
 * cannot see its locals.
 */
private fun onStreamFinished(
    activity: FragmentActivity,
    isGenerating: MutableState<Boolean>,
    currentIntegral: MutableState<Long>,
) {
    isGenerating.value = false
    if (AGV2UserUtils.isLogin()) {
        // The balance state is written only when fetchIntegral calls back with a value.
        AGAiStreamHelper.fetchIntegral(activity.lifecycleScope) { integral ->
            currentIntegral.value = integral
        }
    }
}

/**
 * AI 优化模式 BottomSheet 内容 Composable。
 */
@Composable
fun AiOptimizeBottomSheetContent(
    activity: FragmentActivity,
    originalText: String,
    config: AGAiTextConfig,
    onClose: () -> Unit,
    onApply: (String) -> Unit,
) {
    // Config values win; otherwise the title and the starting prompt come from string resources,
    // read during composition because stringResource is a composable call.
    val title = config.title ?: stringResource(R.string.ai_optimize_copy)
    val defaultPrompt = config.defaultPrompt ?: stringResource(R.string.ai_optimize_default_prompt)

    // Every state below is remembered, so it survives recompositions and is created afresh each
    // time the sheet enters composition; promptState takes defaultPrompt only once, so later edits
    // are never overwritten by it.
    val isLoggedInState = remember { mutableStateOf(AGV2UserUtils.isLogin()) }
    val isGeneratingState = remember { mutableStateOf(false) }
    // Null means no error line is shown under the button.
    val errorState = remember { mutableStateOf<String?>(null) }
    val resultState = remember { mutableStateOf("") }
    val promptState = remember { mutableStateOf(defaultPrompt) }
    val integralState = remember { mutableStateOf(0L) }
    val modelsState = remember { mutableStateOf<List<AGAiModel>>(emptyList()) }
    // Starts from the cached selection so the chip can show a model before the list loads; the
    // fetchModels callback later reconciles it with the fresh list.
    val selectedModelState = remember { mutableStateOf<AGAiModel?>(AGAiStreamHelper.getCachedSelectedModel()) }
    val showModelMenuState = remember { mutableStateOf(false) }
    // Holds the job of the current run so it can be cancelled before a new run, by the cancel
    // button, or on dispose.
    val streamJobState = remember { mutableStateOf<Job?>(null) }

    // Five default chips unless the config supplies its own list; a chip's text becomes the whole
    // prompt when tapped.
    val presetChips = config.presetChips ?: listOf(
        stringResource(R.string.ai_optimize_chip_polish),
        stringResource(R.string.ai_optimize_chip_grammar),
        stringResource(R.string.ai_optimize_chip_concise),
        stringResource(R.string.ai_optimize_chip_formal),
        stringResource(R.string.ai_optimize_chip_creative),
    )

    // Error callback of the stream: stops the generating state and shows the message, keeping any
    // partial result already appended.
    fun onStreamError(message: String) {
        isGeneratingState.value = false
        errorState.value = message
    }

    // Ok-button handler of the low-balance dialog: opens the integral page and returns false to
    // the dialog, as every button handler here does.
    fun enterIntegralPage(dialog: MessageDialog, view: View): Boolean {
        AGPageUtils.enterIntegralActivity(activity)
        return false
    }

    // Handler of the dialog's third button, labelled with the cancel text; it only returns false.
    fun ignoreOtherButton(dialog: MessageDialog, view: View): Boolean {
        return false
    }

    // Chunk callback of the stream; each chunk is concatenated onto the result, so chunks "Hel"
    // and "lo" leave "Hello" on screen.
    fun appendResultText(text: String) {
        resultState.value += text
    }

    // Runs the full start sequence: blank-text guard, login, balance check, then request building
    // and streaming. The login success callback and the switch-to-free dialog button both call it
    // again, so every check is repeated on the retry rather than skipped.
    fun startOptimization() {
        // Guard for callers other than the start button, which is already disabled for blank text.
        if (originalText.isBlank()) {
            ToastUtils.showShort(R.string.ai_optimize_empty_hint)
            return
        }
        // When logged out, the login flow is started and this call returns; only a successful
        // login re-enters startOptimization, so a failed or abandoned login leaves the sheet
        // unchanged.
        if (!AGV2UserUtils.isLogin()) {
            AGLoginManager.with(activity).callback(object : LoginCallback {
                override fun onFailure(status: LoginFailedStatus) {
                }

                override fun onSuccess(info: AGV2UserInfo) {
                    // Marks the sheet as logged in so the balance badge replaces the person icon,
                    // and requests the balance for it.
                    isLoggedInState.value = true
                    AGAiStreamHelper.fetchIntegral(activity.lifecycleScope) { integral ->
                        integralState.value = integral
                    }
                    // The re-run evaluates the balance gate again before any request is sent.
                    startOptimization()
                }
            }).execute()
            return
        }
        // Balance gate: a paid model with a balance of 0 or less opens the dialog instead of
        // streaming. A paid model with balance 0 stops here, a free model with balance 0 passes,
        // and a null model also passes because the check needs a model.
        val model = selectedModelState.value
        if (model != null && !model.isFree && integralState.value <= 0L) {
            // The message is formatted with the part of the model id after its last slash, so an
            // id "vendor/name" yields "name"; the three button texts are for recharging, switching
            // to a free model and cancelling, wired to the handlers below.
            MessageDialog.show(
                activity.getString(R.string.ai_insufficient_integral_title),
                activity.getString(R.string.ai_insufficient_integral_msg, model.id.substringAfterLast("/")),
                activity.getString(R.string.ai_insufficient_integral_go_recharge),
                activity.getString(R.string.ai_insufficient_integral_switch_free),
                activity.getString(R.string.ui_cancel),
            )
                .setOkButton { dialog, view -> enterIntegralPage(dialog, view) }
                .setCancelButton { _, _ ->
                    // 积分不足时切换到第一个免费模型并重新开始
                    val freeModel = modelsState.value.firstOrNull { it.isFree }
                    // The free model is selected and saved as the cached choice before retrying,
                    // so the retry passes the gate through isFree; with no free model in the list
                    // only a toast is shown.
                    if (freeModel != null) {
                        selectedModelState.value = freeModel
                        AGAiStreamHelper.saveSelectedModel(freeModel)
                        startOptimization()
                    } else {
                        ToastUtils.showShort(R.string.ai_no_free_model_available)
                    }
                    false
                }
                .setOtherButton { dialog, view -> ignoreOtherButton(dialog, view) }
            // Returning here leaves the sheet idle until a dialog button acts.
            return
        }
        // Reset before streaming: the progress row replaces the button, the previous error is
        // hidden, and the old result is emptied so new chunks do not append to it.
        isGeneratingState.value = true
        errorState.value = null
        resultState.value = ""
        // The request holds two messages: a fixed system prompt from resources and a user message
        // that combines the requirement with the source text.
        val systemMessage = AGAiChatMessage("system", activity.getString(R.string.ai_text_system_prompt))
        // A blank or whitespace-only prompt falls back to the default requirement string, so
        // clearing the field still sends an instruction.
        val requirement = promptState.value.ifBlank { activity.getString(R.string.ai_text_default_req) }
        // The user content is the formatted requirement line, a blank line, the source label, a
        // newline and then the original text unchanged.
        val userContent = StringBuilder()
            .append(activity.getString(R.string.ai_text_req_label, requirement))
            .append("\n\n")
            .append(activity.getString(R.string.ai_text_source_label))
            .append("\n")
            .append(originalText)
            .toString()
        val messages = listOf(systemMessage, AGAiChatMessage("user", userContent))
        // stream is set so the answer arrives as chunks; with no selected model the model id falls
        // back to an empty string.
        val request = AGAiChatRequest(messages = messages, model = model?.id ?: "", stream = true)
        // Any earlier job is cancelled first so two streams never append into the same result.
        streamJobState.value?.cancel()
        // The returned job is stored for later cancellation; the three lambdas are the chunk,
        // error and finish callbacks, in that order.
        streamJobState.value = AGAiStreamHelper.startStream(
            activity.lifecycleScope,
            request,
            { chunk -> appendResultText(chunk) },
            { message -> onStreamError(message) },
            { onStreamFinished(activity, isGeneratingState, integralState) },
        )
    }

    // Keyed on Unit, so it runs once per entry into composition: it refreshes the login state,
    // loads the balance when logged in, and loads the model list.
    LaunchedEffect(Unit) {
        isLoggedInState.value = AGV2UserUtils.isLogin()
        if (isLoggedInState.value) {
            AGAiStreamHelper.fetchIntegral(activity.lifecycleScope) { integral ->
                integralState.value = integral
            }
        }
        // Reconciles the selection with the fetched list each time the list arrives.
        AGAiStreamHelper.fetchModels(activity.lifecycleScope) { models ->
            modelsState.value = models
            val cachedModel = AGAiStreamHelper.getCachedSelectedModel()
            val current = selectedModelState.value
            // 当前选择仍在列表中时保留
            if (current != null && models.any { it.id == current.id }) {
                // The list's own instance replaces the held one so the chip and menu show its
                // current fields such as price and isFree; the cache is not rewritten in this
                // branch.
                models.firstOrNull { it.id == current.id }?.let { selectedModelState.value = it }
                return@fetchModels
            }
            // 否则依次回退到缓存的模型、第一个免费模型、第一个模型
            val model = models.firstOrNull { it.id == cachedModel?.id }
                ?: models.firstOrNull { it.isFree }
                ?: models.firstOrNull()
            // Worked case: with the held model "a/x" absent from the list and a cached "b/y"
            // present, "b/y" is chosen and saved; with neither, the first free model, else the
            // first model, is used; an empty list leaves the selection as it was.
            if (model != null) {
                selectedModelState.value = model
                AGAiStreamHelper.saveSelectedModel(model)
            }
        }
    }

    // When the sheet leaves composition the running stream is cancelled, so chunks stop arriving
    // for a sheet that is gone.
    DisposableEffect(Unit) { AiOptimizeStreamDisposable(streamJobState) }

    // The sheet is capped at 85% of the screen height; on a screen 800 dp tall the column may grow
    // to 680 dp and scrolls beyond that.
    val maxHeight = (LocalConfiguration.current.screenHeightDp * 0.85f).dp

    Surface(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        color = MaterialTheme.colorScheme.surface,
    ) {
        // heightIn comes before verticalScroll, so the cap bounds the scroll viewport and longer
        // content scrolls inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeight)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // Header row: icon and title on the left, and a close button on the right that calls
            // onClose.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Default.AutoAwesome,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                IconButton(onClick = onClose) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }

            // Toolbar row with the model chip on the left and the balance or login badge on the
            // right.
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The chip appears only when the config allows picking and a model is known;
                // before the cache or the list supplies one, the else branch holds the layout.
                if (config.allowModelSelect && selectedModelState.value != null) {
                    Box {
                        Surface(
                            modifier = Modifier.clickable { showModelMenuState.value = true },
                            shape = RoundedCornerShape(12.dp),
                            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f),
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    Icons.Default.AutoAwesome,
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp),
                                    tint = MaterialTheme.colorScheme.primary,
                                )
                                Spacer(Modifier.width(4.dp))
                                // Short name of the model: the text after the last slash of its
                                // id, or the whole id if it has no slash; an empty result shows
                                // "AI".
                                val modelName = selectedModelState.value?.id?.substringAfterLast("/")
                                Text(
                                    if (modelName.isNullOrEmpty()) "AI" else modelName,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                                Spacer(Modifier.width(4.dp))
                                // A null selection counts as paid here, since only an explicit
                                // true marks it free; the tag's color and text follow this flag.
                                val isFree = selectedModelState.value?.isFree == true
                                Surface(
                                    shape = RoundedCornerShape(4.dp),
                                    color = Color(if (isFree) 0xFF4CAF50 else 0xFFFF9800).copy(alpha = 0.15f),
                                ) {
                                    Text(
                                        stringResource(if (isFree) R.string.ai_model_free else R.string.ai_model_tag_paid),
                                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
                                        color = Color(if (isFree) 0xFF2E7D32 else 0xFFE65100),
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                                Spacer(Modifier.width(2.dp))
                                Icon(
                                    Icons.Default.ArrowDropDown,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        }
                        // One menu item per fetched model; the selected one is matched by id, not
                        // by instance, and drawn bold in the primary color.
                        DropdownMenu(
                            expanded = showModelMenuState.value,
                            onDismissRequest = { showModelMenuState.value = false },
                        ) {
                            modelsState.value.forEach { model ->
                                val isSelected = model.id == selectedModelState.value?.id
                                // Tapping an item selects it, saves it as the cached choice for
                                // later sheets, and closes the menu.
                                DropdownMenuItem(
                                    text = {
                                        Column(modifier = Modifier.padding(vertical = 2.dp)) {
                                            Row(verticalAlignment = Alignment.CenterVertically) {
                                                Text(
                                                    model.id.substringAfterLast("/"),
                                                    color = if (isSelected) {
                                                        MaterialTheme.colorScheme.primary
                                                    } else {
                                                        MaterialTheme.colorScheme.onSurface
                                                    },
                                                    fontSize = 13.sp,
                                                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                                                )
                                                // Vision-capable models get an extra marker after
                                                // their name.
                                                if (model.isVision) {
                                                    Spacer(Modifier.width(4.dp))
                                                    Text("\ud83d\udcf7", fontSize = 10.sp)
                                                }
                                            }
                                            Spacer(Modifier.height(2.dp))
                                            Row(verticalAlignment = Alignment.CenterVertically) {
                                                Text(
                                                    stringResource(
                                                        if (model.isFree) R.string.ai_model_free else R.string.ai_model_tag_paid
                                                    ),
                                                    color = Color(if (model.isFree) 0xFF2E7D32 else 0xFFE65100),
                                                    fontSize = 11.sp,
                                                )
                                                // The price line appears only for paid models whose
                                                // price is known, showing the output price per
                                                // million tokens.
                                                if (model.price != null && !model.isFree) {
                                                    Spacer(Modifier.width(6.dp))
                                                    Text(
                                                        "(" + model.price.output + "/1M tokens)",
                                                        color = Color.Gray,
                                                        fontSize = 10.sp,
                                                    )
                                                }
                                            }
                                        }
                                    },
                                    onClick = {
                                        selectedModelState.value = model
                                        AGAiStreamHelper.saveSelectedModel(model)
                                        showModelMenuState.value = false
                                    },
                                )
                            }
                        }
                    }
                } else {
                    // A 1 dp spacer keeps a first child in the SpaceBetween row, so the balance
                    // badge stays at the right end when no model chip is shown.
                    Spacer(Modifier.width(1.dp))
                }

                // With showIntegral set, a logged-in user sees the balance, which opens the
                // integral page when tapped; a logged-out user sees a person icon that starts
                // login.
                if (config.showIntegral) {
                    if (isLoggedInState.value) {
                        Surface(
                            modifier = Modifier.clickable { AGPageUtils.enterIntegralActivity(activity) },
                            shape = RoundedCornerShape(12.dp),
                            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.45f),
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    "\ud83d\udc8e " + integralState.value,
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                                Spacer(Modifier.width(4.dp))
                                Text(
                                    stringResource(R.string.ai_integral_recharge_short) + " +",
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                    } else {
                        Surface(
                            modifier = Modifier.clickable {
                                // Unlike the login path in startOptimization, success here only
                                // updates the login state and the balance and does not start a
                                // run.
                                AGLoginManager.with(activity).callback(AiOptimizeLoginCallback(activity, isLoggedInState, integralState)).execute()
                            },
                            shape = RoundedCornerShape(12.dp),
                            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f),
                        ) {
                            Icon(
                                Icons.Default.Person,
                                contentDescription = null,
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp).size(16.dp),
                            )
                        }
                    }
                }
            }

            Spacer(Modifier.height(4.dp))
            // The label carries the source length in characters; a 120-character text shows the
            // label followed by " (120)".
            Text(
                stringResource(R.string.ai_optimize_original_text) + " (" + originalText.length + ")",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.height(4.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
                    .padding(8.dp),
            ) {
                // The preview is limited to four lines with an ellipsis, and blank input is
                // replaced by the empty hint in the error color.
                Text(
                    if (originalText.isBlank()) stringResource(R.string.ai_optimize_empty_hint) else originalText,
                    color = if (originalText.isBlank()) {
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                )
            }

            Spacer(Modifier.height(10.dp))
            Text(
                stringResource(R.string.ai_optimize_instruction),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.height(4.dp))
            // Edits go straight into promptState, which startOptimization reads only at the moment
            // a run starts.
            OutlinedTextField(
                value = promptState.value,
                onValueChange = { promptState.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.ai_optimize_default_prompt)) },
                trailingIcon = {
                    if (promptState.value.isNotEmpty()) {
                        // The clear icon appears only while the prompt has text; an emptied prompt
                        // later falls back to the default requirement.
                        IconButton(onClick = { promptState.value = "" }) {
                            Icon(Icons.Default.Clear, contentDescription = null)
                        }
                    }
                },
                maxLines = 3,
                shape = RoundedCornerShape(8.dp),
            )

            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // A chip counts as selected when the prompt contains its text, so it stays
                // highlighted after words are typed around it; tapping replaces the whole prompt
                // with that chip.
                presetChips.forEach { chip ->
                    val isSelected = promptState.value.contains(chip)
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(
                                if (isSelected) {
                                    MaterialTheme.colorScheme.primaryContainer
                                } else {
                                    MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f)
                                }
                            )
                            .clickable { promptState.value = chip }
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                    ) {
                        Text(
                            chip,
                            color = if (isSelected) {
                                MaterialTheme.colorScheme.onPrimaryContainer
                            } else {
                                MaterialTheme.colorScheme.onSurfaceVariant
                            },
                            fontSize = 12.sp,
                        )
                    }
                }
            }

            Spacer(Modifier.height(14.dp))
            // While generating, the start button is swapped for a progress row with a cancel
            // button.
            if (!isGeneratingState.value) {
                Button(
                    onClick = { startOptimization() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !originalText.isBlank(),
                    shape = RoundedCornerShape(8.dp),
                ) {
                    // Once a result exists the label switches from start to retry.
                    Text(
                        stringResource(
                            if (resultState.value.isEmpty()) R.string.ai_optimize_start else R.string.ai_optimize_retry
                        ),
                        fontSize = 15.sp,
                    )
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            color = MaterialTheme.colorScheme.primary,
                            strokeWidth = 2.dp,
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            stringResource(R.string.ai_optimize_generating),
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 13.sp,
                        )
                    }
                    // Cancelling stops the job and turns off the generating flag directly, leaving
                    // the partial result in place.
                    OutlinedButton(
                        onClick = {
                            streamJobState.value?.cancel()
                            isGeneratingState.value = false
                        },
                        shape = RoundedCornerShape(8.dp),
                    ) {
                        Text(stringResource(R.string.ui_cancel))
                    }
                }
            }

            // Set by onStreamError and cleared at the start of the next run.
            if (errorState.value != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    errorState.value ?: "",
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 13.sp,
                )
            }

            // The result block, with its copy and apply actions, appears once at least one chunk
            // has arrived.
            if (resultState.value.isNotEmpty()) {
                Spacer(Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The header shows the result length in characters, growing as chunks arrive.
                    Text(
                        stringResource(R.string.ai_optimize_result) + " (" + resultState.value.length + ")",
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    IconButton(
                        onClick = {
                            CopyTextUtils.copyTextToBoard(activity, resultState.value)
                            ToastUtils.showShort(R.string.ai_optimize_copied)
                        },
                        modifier = Modifier.size(28.dp),
                    ) {
                        Icon(Icons.Default.ContentCopy, contentDescription = null, modifier = Modifier.size(16.dp))
                    }
                }
                Spacer(Modifier.height(4.dp))
                // The result text is selectable; its box is between 60 and 220 dp tall and scrolls
                // on its own beyond that.
                SelectionContainer {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 60.dp, max = 220.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .border(
                                1.dp,
                                MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                                RoundedCornerShape(8.dp),
                            )
                            .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.15f))
                            .verticalScroll(rememberScrollState())
                            .padding(10.dp),
                    ) {
                        Text(
                            resultState.value,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Apply hands the whole result to onApply and is disabled while a stream runs,
                    // so only a finished or cancelled result is handed over.
                    Button(
                        onClick = { onApply(resultState.value) },
                        modifier = Modifier.weight(1f),
                        enabled = !isGeneratingState.value,
                        shape = RoundedCornerShape(8.dp),
                    ) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                    // Same copy action as the header icon: the result goes to the clipboard and a
                    // toast confirms it.
                    OutlinedButton(
                        onClick = {
                            CopyTextUtils.copyTextToBoard(activity, resultState.value)
                            ToastUtils.showShort(R.string.ai_optimize_copied)
                        },
                        shape = RoundedCornerShape(8.dp),
                    ) {
                        Icon(Icons.Default.ContentCopy, contentDescription = null)
                    }
                }
            }

            Spacer(Modifier.height(8.dp))
        }
    }
}
