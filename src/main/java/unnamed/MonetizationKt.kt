/*
 * The app's paid side: MonetizationState says whether the user is VIP and how many counted actions
 * (edits, detail actions, calculator and data exports) were done; MonetizationActions is the top
 * bar's VIP entry, which opens the SDK's VIP popup for a user who is not VIP.
 */
@file:JvmName("MonetizationKt")

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.utils.AGVipUtils

@Immutable
class MonetizationState(val actionCount: Int, val isVip: Boolean)

/** A new state for each counted action, with the VIP status read at that moment. */
@Composable
fun rememberMonetizationState(actionCount: Int): MonetizationState =
    remember(actionCount) { MonetizationState(actionCount, AGVipUtils.isVip()) }

@Composable
fun MonetizationActions(activity: FragmentActivity, state: MonetizationState, modifier: Modifier = Modifier) {
    TextButton(
        onClick = { AGVipUtils.vipFunction(activity, desc = activity.getString(R.string.monetization_vip_desc)) {} },
        enabled = !state.isVip,
        modifier = modifier,
    ) {
        Icon(Icons.Default.WorkspacePremium, contentDescription = null)
        Text(stringResource(R.string.monetization_vip))
    }
}
