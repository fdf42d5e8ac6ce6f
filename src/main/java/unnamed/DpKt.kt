@file:JvmName("DpKt")

package unnamed

import androidx.compose.ui.unit.Dp

/** Java-callable `Dp(value)`. */
@JvmName("dp")
fun dp(value: Float): Dp = Dp(value)
