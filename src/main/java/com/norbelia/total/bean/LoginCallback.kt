/*
 * Told how a login ends: the user on success, or a failure status.
 */
package com.norbelia.total.bean

interface LoginCallback {
    fun onSuccess(info: AGV2UserInfo)
    fun onFailure(status: LoginFailedStatus)
}
