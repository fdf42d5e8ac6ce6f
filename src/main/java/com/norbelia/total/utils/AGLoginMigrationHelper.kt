/*
 * Maps older login call styles onto AGLoginManager's builder. Lambdas are wrapped into a
 * LoginCallback, and the string form reduces the user to the stored token and a failure to its
 * status name.
 */
package com.norbelia.total.utils

import androidx.fragment.app.FragmentActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bean.TokenManager

/** Older ways of asking for a login, each passed on to AGLoginManager. */
object AGLoginMigrationHelper {

    fun createLoginCallback(
        activity: FragmentActivity,
        onSuccess: (AGV2UserInfo) -> Unit,
        onFailure: (LoginFailedStatus) -> Unit,
    ): LoginCallback = object : LoginCallback {
        override fun onSuccess(info: AGV2UserInfo) = onSuccess(info)
        override fun onFailure(status: LoginFailedStatus) = onFailure(status)
    }

    /**
     * No callback is set, so a logged-out user only sees the sheet and nothing is reported back.
     */
    fun login(activity: FragmentActivity) {
        AGLoginManager.with(activity).execute()
    }

    fun login(
        activity: FragmentActivity,
        onSuccess: (AGV2UserInfo) -> Unit,
        onFailure: (LoginFailedStatus) -> Unit,
    ) {
        // Goes through execute, so a user who is already logged in gets onSuccess at once and the
        // sheet never opens.
        AGLoginManager.with(activity).callback(createLoginCallback(activity, onSuccess, onFailure)).execute()
    }

    /** The string form: success gets the new token, failure the status name. */
    @JvmName("loginWithStrings")
    fun login(
        activity: FragmentActivity,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        login(activity, { _: AGV2UserInfo -> onSuccess(TokenManager.getToken()) }, { status: LoginFailedStatus -> onFailure(status.name) })
    }
}
