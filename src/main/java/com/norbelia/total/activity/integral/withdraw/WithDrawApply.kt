/*
 * Holds two composables for the withdraw page: a form that checks a typed point amount and passes
 * it up through onWithdraw, and a login prompt that only forwards its button's click. The form
 * keeps its text in local state. The all-points switch lives in integralTotal, which the caller
 * owns and reads.
 */
package com.norbelia.total.activity.integral.withdraw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.WithDrawAccount
import com.norbelia.total.bean.WithDrawMethod

/**
 * The withdraw form: points to withdraw to the account through the method, or all points while
 * integralTotal is on. An empty or unreadable amount is refused here; the limits are the server's.
 */
@Composable
fun WithDrawApply(
    account: WithDrawAccount,
    method: WithDrawMethod,
    activity: AGBaseActivity,
    integralTotal: MutableState<Boolean>,
    onWithdraw: (Float) -> Unit,
) {
    // remember keeps the text across recompositions only, so a configuration change clears it.
    var amount by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Input is filtered to digits and dots, so "12a.5" becomes "12.5"; "1.2.3" passes the
        // filter, but toFloatOrNull returns null, so submit refuses it. The field is disabled
        // while all points are chosen, and the range hint scales both limits by 1000, so a
        // max_amount of 5 yields 5000.
        OutlinedTextField(
            value = amount,
            onValueChange = { amount = it.filter { c -> c.isDigit() || c == '.' } },
            modifier = Modifier.fillMaxWidth(),
            enabled = !integralTotal.value,
            label = { Text(stringResource(R.string.withdraw_integral)) },
            supportingText = { Text(stringResource(R.string.withdraw_integral_range, method.min_amount * 1000, method.max_amount * 1000)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )
        // The whole row toggles the flag, so tapping the label works too; the Switch has no
        // handler of its own and only shows the state.
        Row(
            Modifier.fillMaxWidth().toggleable(integralTotal.value, role = Role.Switch) { integralTotal.value = it },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.withdraw_all_integral), Modifier.weight(1f))
            Switch(checked = integralTotal.value, onCheckedChange = null)
        }
        // With the switch off, "" or "0" gives a toast and "250" sends 250f; with it on, any text
        // is sent, and an unreadable one goes as 0f.
        Button(
            onClick = {
                val value = amount.toFloatOrNull()
                if (!integralTotal.value && (value == null || value <= 0f)) activity.showToast(R.string.withdraw_integral_hint)
                else onWithdraw(value ?: 0f)
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.withdraw_to, account.account)) }
    }
}

/** Shown to a logged-out user: withdrawing needs a login with a phone; the button starts it. */
@Composable
fun WithDrawBindPhone(onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.withdraw_login_tip))
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.withdraw_login)) }
    }
}
