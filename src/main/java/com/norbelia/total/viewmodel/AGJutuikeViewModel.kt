package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.JutuikeActivityList
import com.norbelia.total.bean.JutuikeLinkData
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.net.JustOneNet
import kotlinx.coroutines.launch

/** The coupon page's requests: a category's coupon list and one coupon's links. */
class AGJutuikeViewModel : ViewModel() {

    fun getActivities(carrier: String, onSuccess: (JutuikeActivityList) -> Unit, onError: (String) -> Unit) =
        request({ JustOneNet.post<JutuikeActivityList>("/v2/jutuike/activities", mapOf("code" to carrier)) }, onSuccess, onError)

    fun getLink(actId: Int, uid: String, phone: String, onSuccess: (JutuikeLinkData) -> Unit, onError: (String) -> Unit) =
        request(
            { JustOneNet.post<JutuikeLinkData>("/v2/jutuike/link", mapOf("act_id" to actId, "uid" to uid, "phone" to phone)) },
            onSuccess,
            onError,
        )

    private fun <T> request(call: suspend () -> NetDataResponse<T>, onSuccess: (T) -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            val resp = runCatching { call() }.getOrElse {
                onError(it.message.orEmpty())
                return@launch
            }
            val data = resp.data
            if (resp.isSuccess && data != null) onSuccess(data) else onError(resp.message)
        }
    }
}
