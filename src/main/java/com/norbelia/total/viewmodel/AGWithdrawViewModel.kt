package com.norbelia.total.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.WithDrawCheck
import com.norbelia.total.net.api.ShopApi
import com.norbelia.total.utils.AGV2UserUtils

/**
 * The withdraw page's state: the check (bound account, methods, balance), whether all points are
 * withdrawn, and whether the check is loading.
 */
class AGWithdrawViewModel : ViewModel() {
    val withDrawCheck = mutableStateOf<WithDrawCheck?>(null)
    val mIntegralTotal = mutableStateOf(false)
    val showLoading = mutableStateOf(false)

    fun checkNeedLogin(): Boolean = !AGV2UserUtils.isLogin()

    /** Loads the check again; a logged-out user has none. */
    fun refresh(activity: AGBaseActivity) {
        if (checkNeedLogin()) {
            withDrawCheck.value = null
            showLoading.value = false
            return
        }
        showLoading.value = true
        request({ ShopApi.withdrawCheck() }, {
            withDrawCheck.value = it
            showLoading.value = false
        }, {
            showLoading.value = false
            activity.showToast(it)
        })
    }

    /** Binds (or rebinds) the account to withdraw to through the method, then reloads the check. */
    fun bindAccount(activity: AGBaseActivity, name: String, account: String, methodId: Int, onFinish: (() -> Unit)? = null) {
        activity.showLoading()
        request({ ShopApi.bindWithdrawAccount(name, account, methodId) }, {
            activity.dismissLoading()
            activity.showToast(R.string.withdraw_bind_success)
            onFinish?.invoke()
            refresh(activity)
        }, {
            activity.dismissLoading()
            activity.showToast(it)
        })
    }

    /**
     * Withdraws the points (all of them while mIntegralTotal is on) through the first method; the
     * server refuses an amount outside the method's limits or above the balance.
     */
    fun withdraw(activity: AGBaseActivity, integral: Float, onSuccess: () -> Unit) {
        val check = withDrawCheck.value ?: return
        val method = check.methods?.firstOrNull() ?: return
        val amount = if (mIntegralTotal.value) check.integral else integral.toLong()
        activity.showLoading()
        request({ ShopApi.withdraw(amount, method.id) }, {
            activity.dismissLoading()
            mIntegralTotal.value = false
            refresh(activity)
            onSuccess()
        }, {
            activity.dismissLoading()
            activity.showToast(it)
        })
    }
}
