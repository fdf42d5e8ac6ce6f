@file:JvmName("ComponentActivityKt")

package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext

/** Java-callable `setContent` with its default: mask bit 0 drops the parent composition. */
@JvmName("setContent\$default")
fun setContentDefault(
    activity: ComponentActivity,
    parent: CompositionContext?,
    content: @Composable () -> Unit,
    mask: Int,
    marker: Any?,
) = activity.setContent(if (mask and 1 != 0) null else parent, content)
