package com.norbelia.countdown.day.model

/**
 * 日期差结果
 */
data class DateDiffResult(
    val totalDays: Int,
    val isForward: Boolean,
    val weeks: Int,
    val remDays: Int,
    val approxYears: Int,
    val approxMonths: Int,
    val remDaysAfterMonth: Int,
    val workdays: Int,
    val weekendDays: Int
)
