@file:JvmName("RoundedCornerShapeKt")

package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** Java-callable `RoundedCornerShape(size: Dp)` (`RoundedCornerShape-0680j_4`). */
fun RoundedCornerShape(size: Float): RoundedCornerShape =
    androidx.compose.foundation.shape.RoundedCornerShape(Dp(size))
