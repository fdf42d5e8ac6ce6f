package com.norbelia.total.bean

/** The coupon list of one category, with the category as the server names it. */
data class JutuikeActivityList(
    val entry: JutuikeEntry? = null,
    val list: List<JutuikeActivity>? = null,
) {
    val safeList: List<JutuikeActivity> get() = list.orEmpty()
}
