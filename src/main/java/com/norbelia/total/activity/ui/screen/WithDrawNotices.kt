/*
 * Two placeholders for the withdraw page, each in the same full-width box padded 32 dp and
 * centred, so either state fills the same space: a spinner while the check is loading, and a
 * string-resource message when no method is open.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R

/** Shown while the withdraw check is loading. */
@Composable
fun BindingWithdrawLoading() {
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** Shown when the server offers no withdraw method. */
@Composable
fun NoOpenBindingWithdrawAccount() {
    // Uses the same modifiers as the loading box above, so replacing one state with the other does
    // not shift the layout.
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.withdraw_not_open))
    }
}
