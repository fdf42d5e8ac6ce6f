package com.norbelia.countdown.day.model

import com.google.gson.annotations.SerializedName

/**
 * 全局设置项
 */
data class CountdownSettings(
    @SerializedName("includeStartDay") val includeStartDay: Boolean = false,
    @SerializedName("showLunarSubtitle") val showLunarSubtitle: Boolean = true,
    @SerializedName("defaultRemindDays") val defaultRemindDays: Int = 1,
    @SerializedName("notifyHour") val notifyHour: Int = 9,
    @SerializedName("notifyMinute") val notifyMinute: Int = 0,
    @SerializedName("remindOnDay") val remindOnDay: Boolean = true,
    @SerializedName("remindDayBefore") val remindDayBefore: Boolean = true,
    @SerializedName("remindThreeDaysBefore") val remindThreeDaysBefore: Boolean = false,
    @SerializedName("remindWeekBefore") val remindWeekBefore: Boolean = false
)
