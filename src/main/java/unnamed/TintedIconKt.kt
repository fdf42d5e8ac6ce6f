@file:JvmName("TintedIconKt")

package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Java-callable material3 Icon for a Painter, drawn in the given tint. */
@JvmName("TintedIcon")
@Composable
fun TintedIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    tint: Color = LocalContentColor.current,
) = androidx.compose.material3.Icon(painter, contentDescription, modifier ?: Modifier, tint)
