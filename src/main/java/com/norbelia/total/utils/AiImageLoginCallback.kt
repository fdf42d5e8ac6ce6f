/*
 * Builds a login listener that marks Compose state as logged in and refreshes the integral
 * balance; a failure changes nothing.
 */
package com.norbelia.total.utils

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus

fun AiImageLoginCallback(activity: FragmentActivity, isLogin: MutableState<Boolean>, currentIntegral: MutableState<Long>): LoginCallback = object : LoginCallback {
    override fun onSuccess(info: AGV2UserInfo) {
        isLogin.value = true
        // The fetch runs on the activity's lifecycleScope, so it stops if the activity is
        // destroyed first.
        AGAiStreamHelper.fetchIntegral(activity.lifecycleScope) { integral -> currentIntegral.value = integral }
    }

    override fun onFailure(status: LoginFailedStatus) {}
}
