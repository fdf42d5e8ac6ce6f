/*
 * Java-callable material3 Scaffold (Scaffold-TvnljyQ): the same parameters in the same order, with
 * the FAB position as its Int value and the colours as packed Longs.
 */
@file:JvmName("ScaffoldKt")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Any value other than 0, 1 and 3 becomes FabPosition.End, including the parameter's default 2 and
 * out-of-range numbers such as 7, so an unknown position never fails.
 */
private fun fabPositionOf(value: Int): FabPosition = when (value) {
    0 -> FabPosition.Start
    1 -> FabPosition.Center
    3 -> FabPosition.EndOverlay
    else -> FabPosition.End
}

/**
 * Colours arrive as the packed Long of Color.value and are turned back with toULong, so a Java
 * caller passes that bit pattern, not an ARGB int. The contentColor default is computed from the
 * containerColor actually passed, so setting only the container still gives a content colour from
 * the theme that matches it.
 */
@Composable
fun Scaffold(
    modifier: Modifier? = Modifier,
    topBar: (@Composable () -> Unit)? = {},
    bottomBar: (@Composable () -> Unit)? = {},
    snackbarHost: (@Composable () -> Unit)? = {},
    floatingActionButton: (@Composable () -> Unit)? = {},
    floatingActionButtonPosition: Int = 2,
    containerColor: Long = MaterialTheme.colorScheme.background.value.toLong(),
    contentColor: Long = MaterialTheme.colorScheme.contentColorFor(Color(containerColor.toULong())).value.toLong(),
    contentWindowInsets: WindowInsets? = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Each nullable slot, the modifier and the insets fall back to the same empty lambda or
    // default that the parameter declares, so null from Java means the default.
    androidx.compose.material3.Scaffold(
        modifier = modifier ?: Modifier,
        topBar = topBar ?: {},
        bottomBar = bottomBar ?: {},
        snackbarHost = snackbarHost ?: {},
        floatingActionButton = floatingActionButton ?: {},
        floatingActionButtonPosition = fabPositionOf(floatingActionButtonPosition),
        containerColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong()),
        contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
        content = content,
    )
}
