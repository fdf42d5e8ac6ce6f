/*
 * Posts a third-party profile to the bind endpoint in viewModelScope; success with data calls
 * onSuccess with the token data, anything else only toasts.
 */
package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.TokenData
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.showToast
import kotlinx.coroutines.launch

/** Binds third-party identities to the logged-in user. */
class AGWeChatViewModel : ViewModel() {
    /**
     * Every field is passed through unchanged; there is no error callback.
     */
    fun bind(
        thirdPlat: String,
        headimgurl: String,
        nickname: String,
        openid: String,
        unionid: String,
        onSuccess: (TokenData) -> Unit,
    ) {
        viewModelScope.launch {
            try {
                val resp = BaseApi.v2UserAPi.bindThirdParty(thirdPlat, headimgurl, nickname, openid, unionid)
                val data = resp.data
                // A success without data counts as failure and toasts the server's message.
                if (resp.isSuccess && data != null) onSuccess(data) else showToast(resp.message)
            } catch (e: Exception) {
                // The message may be empty, giving a blank toast.
                showToast(e.message.orEmpty())
            }
        }
    }
}
