/*
 * One state flow follows both steps of a change. sendCode checks the new value locally, goes
 * Loading, then CodeSent and starts a 60-second countdown; modify checks that the code is not
 * blank, goes Loading, then Success and stores the returned user. Both go through load, which
 * turns a failed request into ErrorStrMsg. The phone and email subclasses supply the validation,
 * the code purposes and the endpoints; resetModificationState returns to Idle.
 */
package com.norbelia.total.viewmodel

import android.util.Patterns
import androidx.annotation.StringRes
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.CodeSentData
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AGV2UserUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Changes one way of reaching the account: a code goes to the new value, then value and code are sent. */
abstract class AGModifyViewModel : AGCodeViewModel() {
    /**
     * Shared by both steps; see ModificationState for the values.
     */
    private val _modificationState = MutableStateFlow<ModificationState>(ModificationState.Idle)
    val modificationState: StateFlow<ModificationState> = _modificationState
    /**
     * Seeded from the stored login; updated only after a successful modify.
     */
    private val _userInfo = MutableStateFlow(AGV2UserUtils.getLoginParams())
    val userInfo: StateFlow<AGV2UserInfo?> = _userInfo
    /**
     * Seconds left before another code may be asked for; 0 when no countdown runs.
     */
    private val _countdown = MutableStateFlow(0)
    val countdown: StateFlow<Int> = _countdown
    /**
     * The channel of the last code, empty when the server names none.
     */
    private val _lastDeliveryChannel = MutableStateFlow("")
    val lastDeliveryChannel: StateFlow<String> = _lastDeliveryChannel

    /** Asks for a code through [send], unless the new value is not [valid], which reports [error]. */
    protected fun sendCode(valid: Boolean, @StringRes error: Int, send: suspend () -> NetDataResponse<CodeSentData>) {
        // Invalid input reports Error with no network call and no countdown.
        if (!valid) {
            _modificationState.value = ModificationState.Error(error)
            return
        }
        load(send) { sent ->
            _lastDeliveryChannel.value = sent?.channel.orEmpty()
            // Counts 60 down to 1 into countdown, one step a second, then sets 0.
            countDownCoroutines(60, { _countdown.value = it }) { _countdown.value = 0 }
            ModificationState.CodeSent
        }
    }

    /** Sends the new value with its [code] through [post] and keeps the user the server answers. */
    protected fun modify(code: String, post: suspend () -> NetDataResponse<AGV2UserInfo>) {
        // A blank code such as "  " fails locally with code_error.
        if (code.isBlank()) {
            _modificationState.value = ModificationState.Error(R.string.code_error)
            return
        }
        load(post) { info ->
            if (info != null) {
                AGV2UserUtils.saveLoginParams(info)
                _userInfo.value = info
            }
            ModificationState.Success
        }
    }

    fun resetModificationState() {
        _modificationState.value = ModificationState.Idle
    }

    /**
     * done maps the response data to the next state; failures become ErrorStrMsg with the server's
     * or the exception's message.
     */
    private fun <T> load(call: suspend () -> NetDataResponse<T>, done: (T?) -> ModificationState) {
        _modificationState.value = ModificationState.Loading
        request(call, { _modificationState.value = done(it) }, { _modificationState.value = ModificationState.ErrorStrMsg(it) })
    }
}

/** Changes the account's phone number. */
class AGModifyPhoneViewModel : AGModifyViewModel() {
    /**
     * The only check is that phone is not blank; the code purpose is "modify_phone".
     */
    fun sendVerificationCode(phone: String, countryCode: String) =
        sendCode(phone.isNotBlank(), R.string.phone_error) { BaseApi.v2UserAPi.sendCode(phone, "modify_phone", countryCode) }

    /**
     * phone and code are sent exactly as given.
     */
    fun modifyPhoneNumber(phone: String, code: String) =
        modify(code) { JustOneNet.post("/v2/user/phone/modify", mapOf("phone" to phone, "code" to code)) }
}

/** Changes the account's email. */
class AGModifyEmailViewModel : AGModifyViewModel() {
    fun sendEmailCode(email: String) =
        sendCode(Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches(), R.string.email_error) {
            BaseApi.v2UserAPi.sendCode(email.trim(), "modify_email")
        }

    /**
     * The email is trimmed here too; the code is sent as given.
     */
    fun modifyEmail(email: String, code: String) =
        modify(code) { JustOneNet.post("/v2/user/email/modify", mapOf("email" to email.trim(), "code" to code)) }
}
