/*
 * Creates a login listener for the optimize sheet: success marks Compose state as logged in and
 * reloads the integral balance, and failure is ignored.
 */
package com.norbelia.total.utils

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus

fun AiOptimizeLoginCallback(activity: FragmentActivity, isLogin: MutableState<Boolean>, currentIntegral: MutableState<Long>): LoginCallback = object : LoginCallback {
    override fun onSuccess(info: AGV2UserInfo) {
        isLogin.value = true
        // This runs on lifecycleScope, so the fetch ends if the activity is destroyed first.
        AGAiStreamHelper.fetchIntegral(activity.lifecycleScope) { integral -> currentIntegral.value = integral }
    }

    override fun onFailure(status: LoginFailedStatus) {}
}
