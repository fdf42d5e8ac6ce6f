/*
 * Builds the standard SDK page on a Material 3 Scaffold. centerTitle chooses between a centred and
 * a start-aligned top app bar, and any optional slot left null falls back to an empty composable.
 * The body column takes the Scaffold's inner padding so content stays clear of the bars, and it
 * becomes vertically scrollable when scrollable is true.
 */
package com.norbelia.total.ui.compose

import android.app.Activity
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.norbelia.total.R

/**
 * An SDK page: a top bar with [title] and a back arrow (which finishes the activity unless
 * [onBack] is given), and [content] in a column below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AGBack(
    @StringRes title: Int,
    modifier: Modifier? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    centerTitle: Boolean = false,
    onBack: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
    bottomBar: (@Composable () -> Unit)? = null,
    floatingActionButton: (@Composable () -> Unit)? = null,
    snackbarHost: (@Composable () -> Unit)? = null,
    scrollable: Boolean = false,
) {
    // Read here, outside the click lambda, because composition locals can only be read during
    // composition.
    val context = LocalContext.current
    val titleText: @Composable () -> Unit = { Text(stringResource(title)) }
    val navigationIcon: @Composable () -> Unit = {
        IconButton(onClick = { onBack?.invoke() ?: (context as? Activity)?.finish() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
        }
    }
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            if (centerTitle) {
                CenterAlignedTopAppBar(title = titleText, navigationIcon = navigationIcon, actions = actions ?: {})
            } else {
                TopAppBar(title = titleText, navigationIcon = navigationIcon, actions = actions ?: {})
            }
        },
        bottomBar = bottomBar ?: {},
        floatingActionButton = floatingActionButton ?: {},
        snackbarHost = snackbarHost ?: {},
    ) { padding ->
        val columnModifier = Modifier.fillMaxSize().padding(padding)
        // Scroll is applied after the padding, so the padding stays fixed while the content inside
        // scrolls; in the scrollable case, children get unbounded height and cannot fill max
        // height.
        Column(
            modifier = if (scrollable) columnModifier.verticalScroll(rememberScrollState()) else columnModifier,
            content = content,
        )
    }
}
