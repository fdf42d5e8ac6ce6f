package com.norbelia.total.bean

/** One coupon activity of the coupon page. */
data class JutuikeActivity(
    val act_id: Int = 0,
    val act_name: String = "",
    val desc: String = "",
    val cate_name: String = "",
    val img: String = "",
    val icon: String = "",
    val poster: String = "",
)
