package com.norbelia.total.viewmodel

import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.CodeSentData
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.showToast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Resets the password of the account's phone with a code sent to it, by the official account first. */
class ForgotPasswordViewModel : AGCodeViewModel() {
    private val _areaCode = MutableStateFlow(AGV2UserUtils.getLoginParams()?.area_code?.ifEmpty { null } ?: "86")
    val areaCode: StateFlow<String> = _areaCode
    private var phone = ""

    /** Sends a [purpose] code to [phone]; [onDelivered] gets the channel it went by. */
    fun sendCodePriorityWeChat(phone: String, areaCode: String, purpose: String, onDelivered: (String) -> Unit) {
        viewModelScope.launch {
            runCatching {
                JustOneNet.post<CodeSentData>(
                    "/v2/code/send-priority-wechat",
                    mapOf("to" to phone, "area_code" to areaCode, "purpose" to purpose),
                )
            }.onSuccess { resp ->
                if (resp.isSuccess) {
                    this@ForgotPasswordViewModel.phone = phone
                    onDelivered(resp.data?.channel.orEmpty())
                } else showToast(resp.message)
            }.onFailure { showToast(it.message.orEmpty()) }
        }
    }

    /** Sets [newPassword] when [code] matches the one last sent; [onSuccess] runs after. */
    fun forgetPassword(code: String, newPassword: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            runCatching {
                JustOneNet.post<Any>("/v2/user/password/reset", mapOf("phone" to phone, "code" to code, "password" to newPassword))
            }.onSuccess { resp -> if (resp.isSuccess) onSuccess() else showToast(resp.message) }
                .onFailure { showToast(it.message.orEmpty()) }
        }
    }
}
