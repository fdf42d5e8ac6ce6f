/*
 * Holds one computed milestone or anniversary date, with its solar date and the days remaining
 * from now.
 */
package com.norbelia.countdown.day.model

data class MilestoneItem(
    val id: String,
    val daysNumber: Int,
    val isAnniversary: Boolean, // true = 纪念日 (年), false = 里程碑 (天)
    val anniversaryYears: Int,  // e.g. 10
    val solarYear: Int,
    val solarMonth: Int,
    val solarDay: Int,
    val daysUntil: Int,         // 距离现在还有多少天
    val isPassed: Boolean       // 是否已经过了
)
