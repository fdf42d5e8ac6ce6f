/*
 * Gives bottom sheets a Compose body. A subclass supplies bottomContent, and onCreateView wraps it
 * in a Material-themed, padded column below a row holding a close button that dismisses the sheet.
 * Callers open it through showSafely, which checks the fragment manager's state before showing and
 * reports the outcome instead of throwing.
 */
package com.norbelia.total.bottomsheet.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norbelia.total.R

/** A bottom sheet whose Compose content sits under a close button at its top right. */
abstract class AGComposeBottomRightCloseSheetDialog : BottomSheetDialogFragment() {

    /**
     * Drawn inside the padded column after the close row, so it runs in ColumnScope and can use
     * that scope's alignment and weight modifiers.
     */
    abstract val bottomContent: @Composable ColumnScope.() -> Unit

    /**
     * Returns a ComposeView instead of inflating a layout; the content is set once here and
     * recomposes from its own state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // TopEnd alignment inside the full-width Box puts the button at the
                            // right edge; tapping it dismisses the sheet.
                            IconButton(onClick = { dismiss() }, modifier = Modifier.align(Alignment.TopEnd)) {
                                Icon(Icons.Default.Close, contentDescription = stringResource(R.string.ag_scan_login_close))
                            }
                        }
                        bottomContent()
                    }
                }
            }
        }

    /** Shows the sheet unless the manager can no longer take it; returns whether it was shown. */
    fun showSafely(fragmentManager: FragmentManager, tag: String): Boolean {
        // A fragment transaction committed after the state is saved throws IllegalStateException,
        // so this case returns false without trying.
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return false
        // Any other exception from show is caught and reported as false rather than propagated.
        return runCatching { show(fragmentManager, tag) }.isSuccess
    }
}
