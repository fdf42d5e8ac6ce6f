@file:JvmName("LazyListScopeKt")

package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** Java-callable `LazyListScope.item` with its defaults: mask bits 0 and 1 drop the key and content type. */
@JvmName("item\$default")
fun itemDefault(
    scope: LazyListScope,
    key: Any?,
    contentType: Any?,
    content: @Composable LazyItemScope.() -> Unit,
    mask: Int,
    marker: Any?,
) = scope.item(if (mask and 1 != 0) null else key, if (mask and 2 != 0) null else contentType, content)
