package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.showToast
import kotlinx.coroutines.launch

/** Sets a first password for the logged-in account. */
class AGSetPasswordViewModel : ViewModel() {
    fun setPwd(pwd: String, confirm: String, onSuccess: () -> Unit) =
        postPassword("/v2/user/password/set", mapOf("password" to pwd, "confirm" to confirm), onSuccess)
}

/** Replaces the logged-in account's password. */
class AGChangePasswordViewModel : ViewModel() {
    fun changePassword(pwd: String, onSuccess: () -> Unit) =
        postPassword("/v2/user/password/change", mapOf("password" to pwd), onSuccess)
}

/** Sends a password request; [onSuccess] runs when the server takes it, else its message is shown. */
private fun ViewModel.postPassword(path: String, params: Map<String, String>, onSuccess: () -> Unit) {
    viewModelScope.launch {
        runCatching { JustOneNet.post<Any>(path, params) }
            .onSuccess { resp -> if (resp.isSuccess) onSuccess() else showToast(resp.message) }
            .onFailure { showToast(it.message.orEmpty()) }
    }
}
