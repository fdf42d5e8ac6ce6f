package com.norbelia.total.bean

/** The links of one coupon: web pages (long_h5, h5) and a WeChat mini program. */
data class JutuikeLinkData(
    val long_h5: String = "",
    val h5: String = "",
    val original_id: String = "",
    val we_app_id: String = "",
    val we_page_path: String = "",
    val we_app_info: WeAppInfo? = null,
) {
    data class WeAppInfo(
        val original_id: String? = null,
        val app_id: String? = null,
        val page_path: String? = null,
    )
}
