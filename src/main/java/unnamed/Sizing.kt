package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Java-callable Modifier.fillMaxWidth(fraction); bit 0 of mask takes the default fraction 1. */
object Sizing {
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)
}
