package com.norbelia.total.bean

/** An AI model the server offers: id "vendor/name", free or paid (price per 1M output tokens). */
data class AGAiModel(
    val id: String = "",
    val isFree: Boolean = false,
    val isVision: Boolean = false,
    val price: Price? = null,
) {
    data class Price(val output: Double = 0.0)
}
