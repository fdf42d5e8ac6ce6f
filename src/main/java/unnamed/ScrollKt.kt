@file:JvmName("ScrollKt")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** Java-callable Modifier.verticalScroll; bits 1-3 of mask take the defaults of enabled, flingBehavior, reverseScrolling. */
@JvmName("verticalScroll\$default")
fun verticalScroll(
    modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean,
    mask: Int, marker: Any?,
): Modifier = modifier.verticalScroll(
    state,
    if (mask and 2 != 0) true else enabled,
    if (mask and 4 != 0) null else flingBehavior,
    if (mask and 8 != 0) false else reverseScrolling,
)
