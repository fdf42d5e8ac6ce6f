package com.norbelia.total.net.api

import com.norbelia.total.bean.AGNetWorkParams
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.net.JustOneNet

/** The remote-parameter and VIP unlock routes of the server. */
object VipApi {
    suspend fun getNetWorkParams(): NetDataResponse<AGNetWorkParams> = JustOneNet.post("/v2/app/params")

    /** Spends integral points on one use of the feature desc; answers the points left. */
    suspend fun exchangeIntegral(integral: Int, desc: String): NetDataResponse<Long> =
        JustOneNet.post("/v2/integral/unlock", mapOf("integral" to integral, "desc" to desc))
}
