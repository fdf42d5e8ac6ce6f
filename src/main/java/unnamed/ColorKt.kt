@file:JvmName("ColorKt")

package unnamed

import androidx.compose.ui.graphics.Color

/** Java-callable `Color.copy` with its defaults: a set mask bit keeps that channel of [color]. */
@JvmName("copy\$default")
fun copyDefault(color: Color, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Color =
    color.copy(
        alpha = if (mask and 1 != 0) color.alpha else alpha,
        red = if (mask and 2 != 0) color.red else red,
        green = if (mask and 4 != 0) color.green else green,
        blue = if (mask and 8 != 0) color.blue else blue,
    )
