/*
 * Renders one chat message row in a lazy list. It casts the item, decides whether the message may
 * be edited, and wires ChatBubble's actions to the small callback classes in this package. Each
 * row owns a remembered edit-dialog flag that the open, dismiss and confirm callbacks share. The
 * preview URL, chatting status and selected model come from state the caller owns. The callback
 * objects are built anew on every recomposition.
 */
package com.norbelia.total.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ClipboardManager
import com.norbelia.total.bean.AGAiChatMessage
import com.norbelia.total.bean.AGAiModel
import com.norbelia.total.viewmodel.AGAiViewModel

internal class ChatMessageItem(
    private val items: List<Any>,
    private val messages: androidx.compose.runtime.snapshots.SnapshotStateList<AGAiChatMessage>,
    private val viewModel: AGAiViewModel,
    private val clipboardManager: ClipboardManager,
    private val context: android.content.Context,
    private val activity: androidx.fragment.app.FragmentActivity,
    private val isChattingState: State<Boolean>,
    private val previewImageUrl: MutableState<String>,
    private val selectedModelState: State<AGAiModel>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) = with(scope) {
        // The cast assumes the item at this position is an AGAiChatMessage; any other type throws
        // ClassCastException.
        val message = items[index] as AGAiChatMessage
        // The index is compared against messages, not items. With 5 messages, only index 4 counts
        // as last.
        val isLastMessage = index == messages.size - 1
        // Role and content drive canEdit. Only system messages and assistant messages at index 2
        // or later qualify, and only when their content is non-empty. For example, an assistant
        // reply at index 1 is never editable.
        val role = message.safeRole
        val content = message.safeContent
        // The message still being streamed can't be edited
        val canEdit = (
            role == "system" || (
                role == "assistant" && index > 1
                )
            ) && content.isNotEmpty() &&
            !(isLastMessage && isChatting)
        // remember ties this flag to the row's composition slot, so each row keeps its own dialog
        // state across recompositions. EditDialogOpen, EditDialogDismiss and EditDialogConfirm all
        // change this same instance.
        val showEditDialog = remember { mutableStateOf(false) }
        // The dialog is composed only while the flag is true, and it starts from the message's
        // current content.
        if (showEditDialog.value) {
            RoleEditDialog(
                initialContent = content,
                onDismiss = EditDialogDismiss(showEditDialog),
                onConfirm = EditDialogConfirm(viewModel, index, showEditDialog),
            )
        }

        // assistantLabel is the selected model id up to its first slash, so "a/b" gives "a". An id
        // with no slash is kept whole.
        ChatBubble(
            index = index,
            message = message,
            canEdit = canEdit,
            onCopy = CopyToClipboard(clipboardManager),
            onShare = ShareText(context),
            onRegenerate = RegenerateMessage(viewModel, activity, index),
            onEdit = EditDialogOpen(showEditDialog),
            onImageClick = PreviewImageSelect(previewImageUrl),
            assistantLabel = selectedModel.id.substringBefore("/"),
        )
    }

    /**
     * Reading the State during composition makes the row recompose when chatting starts or stops.
     */
    private val isChatting: Boolean
        get() = isChattingState.value

    private val selectedModel: AGAiModel
        get() = selectedModelState.value
}
