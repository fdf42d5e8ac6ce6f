/*
 * The SDK's remote parameters, fetched from the server once and held as Compose state, so a screen
 * reading them is drawn again when they arrive.
 */
package com.norbelia.total.utils

import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.bean.AGNetWorkParams
import com.norbelia.total.net.api.VipApi

object AnGuoParams {
    private val params = mutableStateOf<AGNetWorkParams?>(null)

    fun getNetWorkParams(): AGNetWorkParams? = params.value

    suspend fun load() {
        if (params.value != null) return
        runCatching { VipApi.getNetWorkParams() }.getOrNull()?.data?.let { params.value = it }
    }
}
