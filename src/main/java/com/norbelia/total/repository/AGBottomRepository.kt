package com.norbelia.total.repository

import com.norbelia.total.bean.AGAppScanSessionData
import com.norbelia.total.bean.AGAppScanStatusData
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.net.JustOneNet

/** The app scan-login session: this device shows a ticket's QR code, a logged-in device confirms it. */
class AGBottomRepository {
    suspend fun createAppScanSession(clientType: String, appKey: String, appName: String): NetDataResponse<AGAppScanSessionData> =
        JustOneNet.post("/v2/login/app/scan/create", mapOf("clientType" to clientType, "appKey" to appKey, "appName" to appName))

    suspend fun checkAppScanSession(ticket: String): NetDataResponse<AGAppScanStatusData> =
        JustOneNet.post("/v2/login/app/scan/check", mapOf("ticket" to ticket))
}
