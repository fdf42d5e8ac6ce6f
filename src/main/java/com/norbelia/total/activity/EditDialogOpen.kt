/*
 * Shows one chat message's edit dialog by setting its shared visibility state to true.
 */
package com.norbelia.total.activity

import androidx.compose.runtime.MutableState

internal class EditDialogOpen(
    private val showEditDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showEditDialog.value = true
    }
}
