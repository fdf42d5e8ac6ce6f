/*
 * Java-callable Modifier.padding: paddingEdges stands for padding-qDBjuR0$default (start, top, end,
 * bottom in dp; the defaulted sides, marked in mask, are passed as 0, their default).
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Paddings {
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** padding-VpY3zN4$default: horizontal and vertical in dp; the defaulted ones, marked in mask, are passed as 0, their default. */
    @JvmStatic
    fun paddingAxes(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )
}
