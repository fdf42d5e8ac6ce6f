/*
 * A full-width column section whose children read contentColor through LocalContentColor, so Text
 * inside picks it up without a colour of its own.
 */
@file:JvmName("ContainerKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A full-width column section of the withdraw page, on the given background with 16 dp side padding. */
@JvmName("Container")
@Composable
fun Container(
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier? = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
) = CompositionLocalProvider(LocalContentColor provides contentColor) {
    // Order matters: background comes before padding, so the colour also fills the padded margin.
    // A null modifier falls back to a plain Modifier.
    Column(
        (modifier ?: Modifier).fillMaxWidth().background(backgroundColor).padding(horizontal = 16.dp, vertical = 8.dp),
        content = content
    )
}
