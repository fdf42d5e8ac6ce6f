package com.norbelia.total.viewmodel

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AGV2UserUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Changes the account's email: a code goes to the new address, then address and code are sent. */
class AGModifyEmailViewModel : AGCodeViewModel() {
    private val _modificationState = MutableStateFlow<ModificationState>(ModificationState.Idle)
    val modificationState: StateFlow<ModificationState> = _modificationState
    private val _userInfo = MutableStateFlow(AGV2UserUtils.getLoginParams())
    val userInfo: StateFlow<AGV2UserInfo?> = _userInfo
    private val _countdown = MutableStateFlow(0)
    val countdown: StateFlow<Int> = _countdown

    fun sendEmailCode(email: String) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            _modificationState.value = ModificationState.Error(R.string.email_error)
            return
        }
        request {
            val resp = BaseApi.v2UserAPi.sendCode(email.trim(), PURPOSE)
            if (resp.isSuccess) {
                countDownCoroutines(60, { _countdown.value = it }) { _countdown.value = 0 }
                ModificationState.CodeSent
            } else ModificationState.ErrorStrMsg(resp.message)
        }
    }

    fun modifyEmail(email: String, code: String) {
        if (code.isBlank()) {
            _modificationState.value = ModificationState.Error(R.string.code_error)
            return
        }
        request {
            val resp = JustOneNet.post<AGV2UserInfo>("/v2/user/email/modify", mapOf("email" to email.trim(), "code" to code))
            val info = resp.data
            if (resp.isSuccess && info != null) {
                AGV2UserUtils.saveLoginParams(info)
                _userInfo.value = info
                ModificationState.Success
            } else ModificationState.ErrorStrMsg(resp.message)
        }
    }

    fun resetModificationState() {
        _modificationState.value = ModificationState.Idle
    }

    private fun request(block: suspend () -> ModificationState) {
        _modificationState.value = ModificationState.Loading
        viewModelScope.launch {
            _modificationState.value = runCatching { block() }.getOrElse { ModificationState.ErrorStrMsg(it.message.orEmpty()) }
        }
    }

    companion object {
        const val PURPOSE = "modify_email"
    }
}
