package com.norbelia.total.bean

/** One change of the points balance: integral is negative for a spend; order is the order it paid for. */
data class IntegralRecord(
    val id: Long = 0,
    val title: String = "",
    val integral: Long = 0,
    val time: String = "",
    val order: GoodsOrder? = null,
)

/** The points balance with its records, newest first. */
data class IntegralRecords(val integral: Long = 0, val records: List<IntegralRecord> = emptyList())

/** Where an order's parcel is: its courier, tracking number and the tracking steps, newest first. */
data class Express(
    val courier_company: String = "",
    val tracking_number: String = "",
    val traces: List<ExpressTrace> = emptyList(),
)

data class ExpressTrace(val time: String = "", val text: String = "")
