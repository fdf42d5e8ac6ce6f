@file:JvmName("BackgroundKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Java-callable Modifier.background(color, shape); bit 1 of mask takes the default shape. */
@JvmName("background")
fun background(modifier: Modifier, color: Color, shape: Shape?, mask: Int, marker: Any?): Modifier =
    modifier.background(color, if (mask and 2 != 0 || shape == null) RectangleShape else shape)
