/*
 * Wraps material3's card colour and elevation defaults for Java. Both methods only forward to the
 * library's CardDefaults, called fully qualified because this object shadows it.
 */
package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Java-callable material3 CardDefaults.cardColors and cardElevation, with the library's defaults. */
object CardDefaults {
    /**
     * contentColor is derived from the container with contentColorFor, and disabled content is
     * that colour at 38% alpha. Both container colours reach the library as Unspecified when they
     * are not given.
     */
    @JvmName("cardColors")
    @Composable
    fun cardColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = contentColorFor(containerColor),
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f),
    ): CardColors = androidx.compose.material3.CardDefaults.cardColors(
        containerColor, contentColor, disabledContainerColor, disabledContentColor
    )

    /** The callers give only the resting elevation; the state elevations keep the library's defaults. */
    @JvmName("cardElevation")
    @Composable
    fun cardElevation(
        defaultElevation: Dp,
        pressedElevation: Dp = Dp.Unspecified,
        focusedElevation: Dp = Dp.Unspecified,
        hoveredElevation: Dp = Dp.Unspecified,
        draggedElevation: Dp = Dp.Unspecified,
        disabledElevation: Dp = Dp.Unspecified,
    ): CardElevation = androidx.compose.material3.CardDefaults.cardElevation(defaultElevation = defaultElevation)
}
