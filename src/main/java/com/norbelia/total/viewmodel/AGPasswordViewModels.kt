package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.showToast

/** Sets a first password for the logged-in account; a refusal's message is shown. */
class AGSetPasswordViewModel : ViewModel() {
    fun setPwd(pwd: String, confirm: String, onSuccess: () -> Unit) = request(
        { JustOneNet.post<Any>("/v2/user/password/set", mapOf("password" to pwd, "confirm" to confirm)) },
        { onSuccess() },
        { showToast(it) },
    )
}

/** Replaces the logged-in account's password; a refusal's message is shown. */
class AGChangePasswordViewModel : ViewModel() {
    fun changePassword(pwd: String, onSuccess: () -> Unit) =
        request({ JustOneNet.post<Any>("/v2/user/password/change", mapOf("password" to pwd)) }, { onSuccess() }, { showToast(it) })
}
