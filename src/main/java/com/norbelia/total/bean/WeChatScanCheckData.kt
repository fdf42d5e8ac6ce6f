package com.norbelia.total.bean

/** One poll of a WeChat QR login: status is waiting, scanned, authorized or expired. */
class WeChatScanCheckData(
    val status: String = "",
    val third_party: ThirdParty? = null,
    val nickname: String = "",
    val openid: String = "",
    val unionid: String = "",
    val avatar: String = "",
    val is_bound: Boolean = false,
    val user_id: Long = 0,
    val token: String = "",
)
