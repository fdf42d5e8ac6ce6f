package com.norbelia.countdown.day.model

/**
 * 农历信息
 */
data class LunarDateInfo(
    val lunarYear: Int,
    val lunarMonth: Int,
    val lunarDay: Int,
    val isLeap: Boolean,
    val animalIndex: Int,
    val ganZhiText: String,
    val lunarMonthDayText: String,
    val fullLunarText: String
)
