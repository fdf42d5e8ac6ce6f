/*
 * Draws a centred empty-state message for lists with no items, in the theme's muted
 * onSurfaceVariant colour.
 */
package com.norbelia.total.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R

/** The SDK's empty state: a line saying there is nothing to show. */
@Composable
fun AGEmpty() {
    // The full-width Box with 32 dp padding centres the text across the list width.
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.loading_layout_empty_text), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
