package com.norbelia.total.bean

/** One poll of an app scan login: status is waiting, scanned, authorized, expired or canceled. */
class AGAppScanStatusData(
    val status: String = "",
    val token: String? = null,
    val user: AGV2UserInfo? = null,
)
