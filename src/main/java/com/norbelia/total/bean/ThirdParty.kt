package com.norbelia.total.bean

/** A WeChat identity as the scan check reports it. */
class ThirdParty(
    val nickname: String = "",
    val openid: String = "",
    val unionid: String = "",
    val headimgurl: String = "",
    var loginType: String = "",
    private val qiniu_url: String? = null,
) {
    /** The avatar re-hosted on the server's storage, empty when it has none. */
    fun getQiniuUrl(): String = qiniu_url.orEmpty()
}
