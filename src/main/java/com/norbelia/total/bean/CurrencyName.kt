package com.norbelia.total.bean

/** One currency with its rate against the US dollar (units per 1 USD) and when that rate was taken. */
data class CurrencyName(
    val name: String = "",
    val code: String = "",
    val usdExchangeRate: Double = 0.0,
    val createdAt: String = "",
)
