/*
 * Fills the editor text with a preset's description, replacing whatever the user had typed.
 */
package com.norbelia.total.activity

import androidx.compose.runtime.MutableState

internal class ApplyPresetDescription(
    private val preset: RolePreset,
    private val text: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        text.value = preset.description
    }
}
