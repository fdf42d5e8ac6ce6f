/*
 * Turns Java-side Float dp values and default masks into Compose padding modifiers and
 * PaddingValues; paddingAxes and paddingEdges send each argument through arg, which checks that
 * argument's own mask bit.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Java-callable forms of `Modifier.padding` (`padding-3ABfNKs`, `padding-VpY3zN4$default`,
 * `padding-qDBjuR0$default`) and of `PaddingValues-YgX7TsA`; a set bit of mask means that argument
 * takes its default (0.dp).
 */
object Paddings {
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /**
     * Bit 0 is horizontal and bit 1 is vertical: mask 2 with horizontal 8 gives 8.dp horizontal
     * and 0.dp vertical.
     */
    @JvmStatic
    fun paddingAxes(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(horizontal = arg(horizontal, mask, 0), vertical = arg(vertical, mask, 1))

    /**
     * Bits 0 to 3 follow start, top, end and bottom, so mask 15 pads nothing.
     */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(arg(start, mask, 0), arg(top, mask, 1), arg(end, mask, 2), arg(bottom, mask, 3))

    @JvmStatic
    fun PaddingValues(horizontal: Float, vertical: Float): PaddingValues = androidx.compose.foundation.layout.PaddingValues(Dp(horizontal), Dp(vertical))
    private fun arg(value: Float, mask: Int, bit: Int): Dp = if (mask and (1 shl bit) != 0) Dp(0f) else Dp(value)
}
