package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext

/** Java-callable ComponentActivity.setContent; bit 0 of mask takes the default parent null. */
object ComponentActivityKt {
    @JvmStatic
    @JvmName("setContent\$default")
    fun setContent(
        activity: ComponentActivity, parent: CompositionContext?, content: @Composable () -> Unit, mask: Int, marker: Any?,
    ) = activity.setContent(if (mask and 1 != 0) null else parent, content)
}
