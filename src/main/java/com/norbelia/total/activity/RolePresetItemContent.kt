/*
 * Draws one role preset as a padded, centred label with the preset's name. The label is
 * highlighted in the primary colour while the editor text exactly matches the preset's
 * description.
 */
package com.norbelia.total.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@androidx.compose.runtime.Composable
internal fun RolePresetItemContent(
    preset: RolePreset,
    text: MutableState<String>,
) {
    // Selection is exact string equality, so changing even one character of the applied text
    // removes the highlight. Two presets with the same description are both highlighted.
    val isSelected = text.value == preset.description
    val textColor = if (isSelected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurface
    }

    Box(
        modifier = Modifier.padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = preset.name,
            color = textColor,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
