/*
 * Hosts the VIP unlock popup (VipPopupContent) in a dialog at the bottom of the screen and gives
 * its buttons their work: points balance and exchange on the server, the ad and billing
 * stand-ins, and login followed by the official-account free unlock (WeChatMPLoginCallback).
 */
package com.norbelia.total.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.ad.AGAdUtils
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.bean.VipTableBean
import com.norbelia.total.bean.VipType
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.net.api.ShopApi
import com.norbelia.total.net.api.VipApi
import com.norbelia.total.ui.compose.VipPopupContent
import com.norbelia.total.ui.compose.WeChatMPLoginCallback
import com.norbelia.total.ui.compose.checkWeChatMPBind
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.utils.showToast
import kotlinx.coroutines.launch

/**
 * desc is passed to every tab bean and to the points exchange request, and the listener's
 * onDoSomething runs through completeUnlock just before the dialog closes.
 */
class AGVipDialog(
    private val activity: FragmentActivity,
    private val desc: String,
    private val listener: OpenVipTipsDialogListener,
) : ComponentDialog(activity), IDismissibleDialog {

    /**
     * A transparent window background leaves only the Compose content drawn, at full width and
     * wrap-content height, anchored to the bottom.
     */
    init {
        setContentView(ComposeView(activity).apply { setContent { Popup() } })
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    @Composable
    private fun Popup() {
        // Built once: when costIntegralMode is OnlyIntegral only the points tab is offered,
        // otherwise VIP, ad and points in that order, so selectedTab 0 is VIP there and points in
        // the single-tab case.
        val list = remember {
            val integralTab = VipTableBean(R.string.vip_tab_integral, R.string.vip_frequency_integral, desc, VipType.INTEGRAL)
            if (listener.costIntegralMode() == UnLockFunctionMode.OnlyIntegral) listOf(integralTab) else listOf(
                VipTableBean(R.string.vip_tab_vip, R.string.vip_frequency_vip, desc, VipType.VIP),
                VipTableBean(R.string.vip_tab_ad, R.string.vip_frequency_ad, desc, VipType.AD),
                integralTab,
            )
        }
        var selectedTab by remember { mutableIntStateOf(0) }
        val showTryOut = remember { mutableStateOf(true) }
        // The MutableState holders are handed on as objects so VipPopupContent and the login
        // callback can write them; isLogin starts from the stored login.
        val isLogin = remember { mutableStateOf(AGV2UserUtils.isLogin()) }
        val integral = remember { mutableStateOf(0L) }
        val canFreeUnlock = remember { mutableStateOf(false) }
        val isWechatMPBound = remember { mutableStateOf(false) }
        val isConsumingFreeUnlock = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val completeUnlock: () -> Unit = {
            listener.onDoSomething()
            dismiss()
        }

        // The popup shows once the remote parameters (the VIP privileges) have been asked for.
        var paramsAsked by remember { mutableStateOf(AnGuoParams.getNetWorkParams() != null) }
        // Runs once; the result of load is not checked, so paramsAsked turns true even when the
        // fetch fails and the popup still appears.
        LaunchedEffect(Unit) {
            AnGuoParams.load()
            paramsAsked = true
        }
        // Re-runs whenever isLogin changes, such as after login from onLoginClick. It refreshes
        // the bind and free-unlock flags, passing whether the device is not Oppo, then fetches the
        // points balance. A failed request leaves the balance as it was.
        LaunchedEffect(isLogin.value) {
            checkWeChatMPBind(!UmUtils.isOppo(), isLogin.value, canFreeUnlock, isWechatMPBound)
            if (isLogin.value) runCatching { ShopApi.integralRecords(false) }.getOrNull()?.data?.let { integral.value = it.integral }
        }

        // Until the parameters were asked for, nothing is drawn and the dialog window stays empty.
        if (!paramsAsked) return
        VipPopupContent(
            list = list,
            showTryOut = showTryOut,
            selectedTab = selectedTab,
            onTabSelected = { selectedTab = it },
            listener = listener,
            dialog = this,
            integral = integral,
            isLogin = isLogin,
            onExchangeIntegral = { cost ->
                scope.launch {
                    // A thrown request becomes null, which falls to the else branch and shows the
                    // generic network error.
                    val response = runCatching { VipApi.exchangeIntegral(cost, desc) }.getOrNull()
                    val left = response?.data
                    // Success needs both the flag and a balance: e.g. data 120 sets the shown
                    // balance to 120, then runs the feature and closes the dialog.
                    if (response?.isSuccess == true && left != null) {
                        integral.value = left
                        completeUnlock()
                    } else {
                        // A blank server message is treated like a missing one.
                        showToast(response?.message?.ifBlank { null } ?: context.getString(R.string.network_error_tip))
                    }
                }
            },
            onTryOut = { AGVipUtils.payVip(activity, true, completeUnlock) },
            onWatchAd = { AGAdUtils.showRewardVideoAd(activity, completeUnlock) },
            onLoginClick = {
                AGLoginManager.with(activity).callback(
                    WeChatMPLoginCallback(
                        isLogin, listener, completeUnlock, scope, activity,
                        canFreeUnlock, isWechatMPBound, isConsumingFreeUnlock, activity,
                    )
                ).execute()
            },
        )
    }
}
