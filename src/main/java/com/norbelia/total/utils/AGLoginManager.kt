package com.norbelia.total.utils

import androidx.fragment.app.FragmentActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog

/**
 * Starts a login where one is needed and tells the waiting callbacks how it ended: the login
 * sheet and the scan-login dialog report to notifyLoginSuccess, a closed sheet to
 * notifyLoginFailed.
 */
object AGLoginManager {

    /** A callback that only wants to hear of a login. */
    interface LoginCallback {
        fun onLoginSuccess()
    }

    private val waiting = mutableListOf<com.norbelia.total.bean.LoginCallback>()

    fun with(activity: FragmentActivity): Builder = Builder(activity)

    class Builder(private val activity: FragmentActivity) {
        private var callback: com.norbelia.total.bean.LoginCallback? = null

        fun callback(callback: com.norbelia.total.bean.LoginCallback): Builder = apply { this.callback = callback }

        fun callback(callback: LoginCallback): Builder = apply {
            this.callback = object : com.norbelia.total.bean.LoginCallback {
                override fun onSuccess(info: AGV2UserInfo) = callback.onLoginSuccess()
                override fun onFailure(status: LoginFailedStatus) {}
            }
        }

        /** A logged-in user goes straight to the callback; otherwise the login sheet opens. */
        fun execute() {
            val user = AGV2UserUtils.getLoginParams()
            if (AGV2UserUtils.isLogin() && user != null) {
                callback?.onSuccess(user)
                return
            }
            AGLoginBottomSheetDialog.show(activity, isBindWechatOnly = false, callback = callback)
        }
    }

    /** Opens the login sheet if logged out; returns whether the user is logged in now. */
    @JvmStatic
    fun forceLogin(activity: FragmentActivity): Boolean {
        if (AGV2UserUtils.isLogin()) return true
        with(activity).execute()
        return false
    }

    fun addCallback(callback: com.norbelia.total.bean.LoginCallback) {
        waiting += callback
    }

    fun notifyLoginSuccess(info: AGV2UserInfo) {
        val callbacks = waiting.toList()
        waiting.clear()
        callbacks.forEach { it.onSuccess(info) }
    }

    fun notifyLoginFailed(status: LoginFailedStatus) {
        val callbacks = waiting.toList()
        waiting.clear()
        callbacks.forEach { it.onFailure(status) }
    }
}
