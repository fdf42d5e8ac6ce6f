/*
 * Suspends on the server call that spends the WeChat MP free unlock.
 */
package com.norbelia.total.ui.compose

import com.norbelia.total.bean.NetResponse
import com.norbelia.total.net.api.BaseApi

internal suspend fun consumeFreeUnlockResponse(): NetResponse {
    return BaseApi.v2UserAPi.consumeWeChatMPFreeUnlock()
}
