/*
 * Confirms an edit by storing the new text for the message at index, then hides the dialog through
 * the shared flag.
 */
package com.norbelia.total.activity

import androidx.compose.runtime.MutableState
import com.norbelia.total.viewmodel.AGAiViewModel

internal class EditDialogConfirm(
    private val viewModel: AGAiViewModel,
    private val index: Int,
    private val showEditDialog: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(newContent: String) {
        viewModel.updateMessage(index, newContent)
        showEditDialog.value = false
    }
}
