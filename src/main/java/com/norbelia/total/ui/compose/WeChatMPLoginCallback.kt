/*
 * Routes a user who has just logged in towards unlocking a feature. VIP users unlock at once
 * unless the listener's mode is OnlyIntegral. Everyone else gets a WeChat MP bind-status request,
 * made off the main thread inside the caller's scope, and the result picks one of three paths:
 * consume a free unlock, show a toast, or open the bind flow. The caller's Compose MutableState
 * flags are written here, so screens reading them recompose with the new status.
 */
package com.norbelia.total.ui.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.interfacee.net.AGWeChatMPBindStatusData
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WeChatMPLoginCallback(
    private val isLogin: MutableState<Boolean>,
    private val listener: OpenVipTipsDialogListener,
    private val completeUnlock: () -> Unit,
    private val scope: CoroutineScope,
    private val activity: FragmentActivity,
    private val canFreeUnlock: MutableState<Boolean>,
    private val isWechatMPBound: MutableState<Boolean>,
    private val isConsumingFreeUnlock: MutableState<Boolean>,
    private val context: Context,
) : LoginCallback {

    override fun onSuccess(info: AGV2UserInfo) {
        isLogin.value = true

        // The VIP shortcut needs both conditions: a VIP in OnlyIntegral mode still goes on to the
        // bind-status check below.
        if (info.isVip && listener.costIntegralMode() != UnLockFunctionMode.OnlyIntegral) {
            completeUnlock()
            return
        }

        // Otherwise check the WeChat MP bind status to decide between free unlock and the bind flow
        scope.launch {
            // The request runs on Dispatchers.IO, and any exception becomes null, which is handled
            // the same way as an unsuccessful response.
            val response: NetDataResponse<AGWeChatMPBindStatusData>? = withContext(Dispatchers.IO) {
                try {
                    BaseApi.v2UserAPi.getWeChatMPBindStatus()
                } catch (_: Exception) {
                    null
                }
            }
            val data = response?.data

            // The shared flags change only when the call succeeded and returned data, so they keep
            // their earlier values otherwise.
            if (response?.isSuccess == true && data != null) {
                canFreeUnlock.value = data.can_free_unlock
                isWechatMPBound.value = data.is_bound

                // The order of branches matters: a bound user who still has a free unlock consumes
                // it, and only a bound user without one sees the toast.
                when {
                    data.can_free_unlock -> {
                        // Retry is turned off, so a consume error is not offered again from this
                        // login path.
                        consumeFreeUnlockAndProceed(
                            scope = scope,
                            isConsumingFreeUnlock = isConsumingFreeUnlock,
                            context = context,
                            canFreeUnlock = canFreeUnlock,
                            isWechatMPBound = isWechatMPBound,
                            completeUnlock = completeUnlock,
                            showRetryOnError = false,
                        )
                    }

                    data.is_bound -> {
                        showToast(R.string.wechat_mp_already_bound_used)
                    }

                    else -> {
                        openWeChatMPBindFlow(
                            scope = scope,
                            isConsumingFreeUnlock = isConsumingFreeUnlock,
                            context = context,
                            canFreeUnlock = canFreeUnlock,
                            isWechatMPBound = isWechatMPBound,
                            completeUnlock = completeUnlock,
                            activity = activity,
                        )
                    }
                }
            } else {
                // A failed or empty status response sends the user to the bind flow rather than
                // the toast.
                openWeChatMPBindFlow(
                    scope = scope,
                    isConsumingFreeUnlock = isConsumingFreeUnlock,
                    context = context,
                    canFreeUnlock = canFreeUnlock,
                    isWechatMPBound = isWechatMPBound,
                    completeUnlock = completeUnlock,
                    activity = activity,
                )
            }
        }
    }

    /**
     * A login failure is ignored, and every shared state keeps its value.
     */
    override fun onFailure(status: LoginFailedStatus) {
    }
}
