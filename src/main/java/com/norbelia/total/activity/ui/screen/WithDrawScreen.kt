/*
 * Renders the withdraw page, picking one body for the list from view-model state: a loading row, a
 * phone-binding prompt that starts login, a form to bind a first account, the main withdraw form,
 * or a not-open notice. WithDrawScreen reads the check result once per composition and branches on
 * it. SetWithDrawAccount and WithDrawMain both send their bind requests to
 * AGWithdrawViewModel.bindAccount with the chosen method's id. A remembered showBinding flag
 * decides whether the main form also shows a rebind form; tapping the account row toggles it, and
 * a finished bind clears it.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.integral.withdraw.BindingAlipayScreen
import com.norbelia.total.activity.integral.withdraw.BindingWithdrawCommon
import com.norbelia.total.activity.integral.withdraw.BindingWithdrawItems
import com.norbelia.total.activity.integral.withdraw.WithDrawApply
import com.norbelia.total.activity.integral.withdraw.WithDrawBindPhone
import com.norbelia.total.bean.WithDrawAccount
import com.norbelia.total.bean.WithDrawMethod
import com.norbelia.total.utils.AGLoginMigrationHelper
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.AGWithdrawViewModel

/**
 * First-bind body: a read-only phone row, the method's common rows, and a bind form whose
 * submitted name and account go straight to the view model under method.id, with no completion
 * callback.
 */
@Composable
private fun SetWithDrawAccount(
    method: WithDrawMethod,
    model: AGWithdrawViewModel,
    activity: AGBaseActivity,
) {
    // The click handler is empty, so this row is display only.
    BindingWithdrawItems(title = stringResource(id = R.string.ui_phone), text = AGV2UserUtils.loginPhone, hasArrow = false) {}
    BindingWithdrawCommon(method)
    BindingAlipayScreen { name, account ->
        model.bindAccount(activity = activity, name = name, account = account, methodId = method.id)
    }
}

/**
 * Main body for a user who already has an account, wiring the rebind and withdraw actions supplied
 * by the caller.
 */
@Composable
private fun WithDrawMain(
    method: WithDrawMethod,
    account: WithDrawAccount,
    activity: AGBaseActivity,
    showBinding: MutableState<Boolean>,
    onBindAccount: (name: String, account: String) -> Unit,
    integralTotal: MutableState<Boolean>,
    onWithdraw: (value: Float) -> Unit
) {
    BindingWithdrawItems(title = stringResource(id = R.string.ui_phone), text = AGV2UserUtils.loginPhone, hasArrow = false) {}
    BindingWithdrawCommon(method)
    BindingWithdrawItems(
        title = stringResource(id = R.string.alipay_account),
        text = account.account + "\n(" + account.name + ")"
    ) { showBinding.value = !showBinding.value }
    // The rebind form stays composed only while the flag is true, so tapping the account row again
    // hides it.
    if (showBinding.value) {
        BindingAlipayScreen(onBindAccount = onBindAccount)
    }
    WithDrawApply(
        account = account,
        method = method,
        activity = activity,
        integralTotal = integralTotal,
        onWithdraw = onWithdraw
    )
}

/**
 * Branches are checked in order and only the first match draws, so loading hides every other state
 * and the login prompt wins over any check data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithDrawScreen(
    activity: AGBaseActivity,
    viewModel: AGWithdrawViewModel,
    onLoginSuccess: (token: String) -> Unit,
    onLoginFailure: (status: String) -> Unit
) {
    // Read once here, so every branch below sees the same snapshot of the check result.
    val check = viewModel.withDrawCheck.value
    val integralTotal = viewModel.mIntegralTotal
    // Held with remember, so it survives recomposition but starts false again if the composable
    // leaves and re-enters composition.
    val showBinding = remember {
        mutableStateOf(false)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.with_draw)) },
                navigationIcon = {
                    IconButton(onClick = { activity.finish() }) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            AGPageUtils.enterWithDrawHistory(activity)
                        }
                    ) {
                        Icon(imageVector = Icons.Default.History, contentDescription = "History")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary,
                    navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                    actionIconContentColor = MaterialTheme.colorScheme.onPrimary
                ),
            )
        },
        backgroundColor = MaterialTheme.colorScheme.background
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(padding),
        ) {
            if (viewModel.showLoading.value) {
                item {
                    BindingWithdrawLoading()
                }
            } else if (viewModel.checkNeedLogin()) {
                item {
                    // Tapping the prompt runs the login flow and passes both caller callbacks
                    // through unchanged.
                    WithDrawBindPhone {
                        AGLoginMigrationHelper.login(activity, onLoginSuccess, onLoginFailure)
                    }
                }
            } else if (check != null && check.accounts == null && check.methods.isNullOrEmpty().not()) {
                // No account bound yet: bind one for the first withdraw method
                item {
                    // Only the first listed method is used, even if the check returns several.
                    SetWithDrawAccount(
                        method = check.methods!![0],
                        model = viewModel,
                        activity = activity,
                    )
                }
            } else if (check != null && check.accounts != null && check.methods.isNullOrEmpty().not()) {
                item {
                    // A null first element returns from the item, so this branch then draws
                    // nothing at all.
                    val method = check.methods!![0] ?: return@item
                    WithDrawMain(
                        method = method,
                        account = check.accounts,
                        activity = activity,
                        showBinding = showBinding,
                        onBindAccount = { name, account ->
                            viewModel.bindAccount(
                                activity = activity,
                                name = name,
                                account = account,
                                methodId = method.id,
                                onFinish = {
                                    showBinding.value = false
                                },
                            )
                        },
                        integralTotal = integralTotal,
                        onWithdraw = {
                            viewModel.withdraw(activity = activity, integral = it) {
                                // Passed as the trailing lambda to withdraw, so the view model
                                // decides when the history page opens.
                                AGPageUtils.enterWithDrawHistory(activity)
                            }
                        },
                    )
                }
            } else {
                item {
                    // Catches every remaining case: a null check, or a check with null or empty
                    // methods, whatever its accounts value.
                    NoOpenBindingWithdrawAccount()
                }
            }
        }
    }

}

/**
 * Convenience overload for callers that keep both login callbacks as one Pair.
 */
@Composable
fun WithDrawScreen(
    activity: AGBaseActivity,
    viewModel: AGWithdrawViewModel,
    callbacks: Pair<(token: String) -> Unit, (status: String) -> Unit>
) {
    // first maps to onLoginSuccess and second to onLoginFailure, so swapping the pair's order
    // swaps the callbacks.
    WithDrawScreen(
        activity = activity,
        viewModel = viewModel,
        onLoginSuccess = callbacks.first,
        onLoginFailure = callbacks.second
    )
}
