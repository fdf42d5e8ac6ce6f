/*
 * The SDK's remote parameters, fetched from the server once and kept for the rest of the run.
 */
package com.norbelia.total.utils

import com.norbelia.total.bean.AGNetWorkParams
import com.norbelia.total.net.api.VipApi

object AnGuoParams {
    @Volatile
    private var params: AGNetWorkParams? = null

    fun getNetWorkParams(): AGNetWorkParams? = params

    suspend fun load() {
        if (params == null) params = runCatching { VipApi.getNetWorkParams() }.getOrNull()?.data
    }
}
