@file:JvmName("BackgroundKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Java-callable `background(color, shape)` with its default: mask bit 1 takes the rectangle. */
@JvmName("background\$default")
fun backgroundDefault(modifier: Modifier, color: Color, shape: Shape?, mask: Int, marker: Any?): Modifier =
    modifier.background(color, if (mask and 2 != 0 || shape == null) RectangleShape else shape)
