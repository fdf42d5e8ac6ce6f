/*
 * Refreshes the caller's free-unlock and bound flags from the server. If the feature is hidden or
 * the user is logged out, it clears both flags to false without a network call.
 */
package com.norbelia.total.ui.compose

import androidx.compose.runtime.MutableState
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.interfacee.net.AGWeChatMPBindStatusData
import com.norbelia.total.net.api.BaseApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkWeChatMPBind(
    showWeChatMPUnlock: Boolean,
    isLoggedIn: Boolean,
    canFreeUnlock: MutableState<Boolean>,
    isWechatMPBound: MutableState<Boolean>,
) {
    if (!showWeChatMPUnlock || !isLoggedIn) {
        canFreeUnlock.value = false
        isWechatMPBound.value = false
        return
    }
    val response: NetDataResponse<AGWeChatMPBindStatusData>? = withContext(Dispatchers.IO) {
        try {
            BaseApi.v2UserAPi.getWeChatMPBindStatus()
        } catch (_: Exception) {
            null
        }
    }
    val data = response?.data
    // A failed request or an exception leaves both flags as they were instead of resetting them.
    if (response?.isSuccess == true && data != null) {
        canFreeUnlock.value = data.can_free_unlock
        isWechatMPBound.value = data.is_bound
    }
}
