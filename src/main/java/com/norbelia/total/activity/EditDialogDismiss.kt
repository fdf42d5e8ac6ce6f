/*
 * Hides the message edit dialog by setting its shared visibility state to false.
 */
package com.norbelia.total.activity

import androidx.compose.runtime.MutableState

internal class EditDialogDismiss(
    private val showEditDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showEditDialog.value = false
    }
}
