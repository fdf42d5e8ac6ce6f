package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AGV2UserUtils
import kotlinx.coroutines.launch

/** The account page's own requests: unbinding WeChat and deleting the account. */
class AccountAndSafeViewModel : ViewModel() {
    fun unbindWechat(succ: () -> Unit, failed: (String) -> Unit) = call("/v2/user/wechat/unbind", succ, failed)

    /** Deletes the account on the server, then forgets the token and the user here. */
    fun deleteAccount(succ: () -> Unit, failed: (String) -> Unit) =
        call("/v2/user/delete", { AGV2UserUtils.logout(); succ() }, failed)

    private fun call(path: String, succ: () -> Unit, failed: (String) -> Unit) {
        viewModelScope.launch {
            runCatching { JustOneNet.post<Any>(path) }
                .onSuccess { resp -> if (resp.isSuccess) succ() else failed(resp.message) }
                .onFailure { failed(it.message.orEmpty()) }
        }
    }
}
