/*
 * Keeps the login state as LiveData seeded from the stored login and wraps the WeChat QR-code
 * calls. Creating a session answers through callbacks with the data or a code and message.
 * Checking is a suspend call returning null on any failure. After a token arrives,
 * syncUserInfoAfterToken stores it, then fetches and stores the user.
 */
package com.norbelia.total.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.bean.WeChatScanCheckData
import com.norbelia.total.bean.WeChatScanCreateData
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AGV2UserUtils
import kotlinx.coroutines.launch

/** The login sheet's state and its WeChat QR-code session calls. */
class AGLoginViewModel : ViewModel() {
    /**
     * Seeded once; afterwards only updateLoginState changes it.
     */
    val loginState = MutableLiveData(AGV2UserUtils.isLogin())

    fun createWechatScanSession(
        appKey: String,
        onSuccess: (WeChatScanCreateData) -> Unit,
        onError: (Int, String) -> Unit,
    ) {
        viewModelScope.launch {
            try {
                val resp = BaseApi.v2UserAPi.createWechatScanSession(appKey)
                val data = resp.data
                // A success without data counts as a failure, carrying the server's code and
                // message.
                if (resp.isSuccess && data != null) onSuccess(data) else onError(resp.code, resp.message)
            } catch (e: Exception) {
                // Network or parse failures report code -1 and the exception's message, which may
                // be empty.
                onError(-1, e.message.orEmpty())
            }
        }
    }

    /** The session's state, or null when the server could not say. */
    suspend fun checkWechatScanSession(sceneId: String): WeChatScanCheckData? =
        runCatching { BaseApi.v2UserAPi.checkWechatScanSession(sceneId) }.getOrNull()?.takeIf { it.isSuccess }?.data

    /** Stores token and then the user the server knows it by. */
    suspend fun syncUserInfoAfterToken(token: String) {
        // The token is set before getUserInfo runs, so the call goes out with it.
        TokenManager.setToken(token)
        // Any exception is swallowed; the token stays stored even when no user is saved.
        val resp = runCatching { BaseApi.v2UserAPi.getUserInfo() }.getOrNull()
        val info = resp?.data
        if (resp != null && resp.isSuccess && info != null) AGV2UserUtils.saveLoginParams(info)
    }

    fun updateLoginState(isLogin: Boolean) {
        loginState.value = isLogin
    }
}
