/*
 * Draws one settings row: an optional icon, a title from a string resource with an optional
 * description under it, a switch at the right end and an optional inset divider below. The switch
 * only mirrors checked and forwards taps, so the row looks the same until the caller recomposes it
 * with a new value.
 */
package com.norbelia.total.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A settings row with a title, a description and a switch. The switch shows [checked] and only
 * reports the requested value to [onCheckedChange]; the caller owns the state.
 */
@Composable
fun AGSwitchItems(
    @StringRes title: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier? = null,
    icon: ImageVector? = null,
    showDivider: Boolean = true,
    titleStyle: TextStyle? = null,
    description: String,
) {
    // A null modifier falls back to the empty Modifier, so the row fills the width whatever the
    // caller passes.
    Column(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(icon, contentDescription = null)
                Spacer(Modifier.width(12.dp))
            }
            // The weight gives the text column all the width the icon and switch leave, so a long
            // title wraps instead of pushing the switch off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(title), style = titleStyle ?: MaterialTheme.typography.titleMedium)
                // An empty description is skipped, which gives a title-only row with no blank
                // second line.
                if (description.isNotEmpty()) {
                    Text(
                        description,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
        if (showDivider) {
            // The divider is inset 16dp on each side, matching the row's own horizontal padding.
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}
