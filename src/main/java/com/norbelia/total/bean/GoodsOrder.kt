package com.norbelia.total.bean

import java.io.Serializable

/**
 * An order of a good bought with points. status: 1 to be delivered, 2 delivering (pending
 * receipt), 3 completed.
 */
data class GoodsOrder(
    val id: Long = 0,
    var status: Int = 1,
    val goods_id: Long = 0,
    val goods_icon_key: String? = null,
    val name: String? = null,
    val sub_name: String? = null,
    val deal_integral: Long = 0,
    val count: Int = 1,
    val out_trade_no: String? = null,
    val receipt_name: String? = null,
    val receipt_phone: String? = null,
    val receipt_area: String? = null,
    val receipt_address: String? = null,
    val courier_company: String? = null,
    val tracking_number: String? = null,
    val created_time: String? = null,
    val develivery_time: String? = null,
    val transaction_time: String? = null,
) : Serializable

/** A delivery address of the user. */
data class Receipt(
    val id: Long = 0,
    val name: String = "",
    val phone: String = "",
    val province_city_district: String = "",
    val address: String = "",
) : Serializable
