package com.norbelia.total.viewmodel

import com.norbelia.total.bean.CodeSentData
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.showToast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Resets the password of the account's phone with a code sent to it, by the official account first. */
class ForgotPasswordViewModel : AGCodeViewModel() {
    private val _areaCode = MutableStateFlow(AGV2UserUtils.getLoginParams()?.area_code?.ifEmpty { null } ?: "86")
    val areaCode: StateFlow<String> = _areaCode
    private var phone = ""

    /** Sends a [purpose] code to [phone]; [onDelivered] gets the channel it went by. */
    fun sendCodePriorityWeChat(phone: String, areaCode: String, purpose: String, onDelivered: (String) -> Unit) {
        request(
            { JustOneNet.post<CodeSentData>("/v2/code/send-priority-wechat", mapOf("to" to phone, "area_code" to areaCode, "purpose" to purpose)) },
            {
                this.phone = phone
                onDelivered(it?.channel.orEmpty())
            },
            { showToast(it) },
        )
    }

    /** Sets [newPassword] when [code] matches the one last sent; [onSuccess] runs after. */
    fun forgetPassword(code: String, newPassword: String, onSuccess: () -> Unit) {
        request(
            { JustOneNet.post<Any>("/v2/user/password/reset", mapOf("phone" to phone, "code" to code, "password" to newPassword)) },
            { onSuccess() },
            { showToast(it) },
        )
    }
}
