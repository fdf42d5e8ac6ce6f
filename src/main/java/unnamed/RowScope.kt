package unnamed

import androidx.compose.ui.Modifier

/** Java-callable RowScope.weight; bit 1 of mask takes the default fill = true. */
object RowScope {
    @JvmStatic
    @JvmName("weight\$default")
    fun weight(
        scope: androidx.compose.foundation.layout.RowScope, modifier: Modifier, weight: Float, fill: Boolean,
        mask: Int, marker: Any?,
    ): Modifier = with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }
}
