/*
 * Java-callable material3 NavigationBar (NavigationBar-HsRjFd4): the same parameters in the same
 * order, with the colours as packed Longs and tonalElevation in dp as a Float.
 */
@file:JvmName("NavigationBarKt")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Each parameter takes its Java-side form: colours as the packed Long of Color.value, turned back
 * with toULong, and tonalElevation as a dp Float. The contentColor default is computed from the
 * containerColor actually passed, so a caller that sets only the container still gets a content
 * colour from the theme that matches it.
 */
@Composable
fun NavigationBar(
    modifier: Modifier? = Modifier,
    containerColor: Long = NavigationBarDefaults.containerColor.value.toLong(),
    contentColor: Long = MaterialTheme.colorScheme.contentColorFor(Color(containerColor.toULong())).value.toLong(),
    tonalElevation: Float = NavigationBarDefaults.Elevation.value,
    windowInsets: WindowInsets? = NavigationBarDefaults.windowInsets,
    content: @Composable RowScope.() -> Unit,
) {
    // A null modifier or windowInsets falls back to the same default the parameter declares, so
    // null from Java means the default.
    androidx.compose.material3.NavigationBar(
        modifier = modifier ?: Modifier,
        containerColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong()),
        tonalElevation = tonalElevation.dp,
        windowInsets = windowInsets ?: NavigationBarDefaults.windowInsets,
        content = content,
    )
}
