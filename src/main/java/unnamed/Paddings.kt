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
}
