/*
 * Bundles the computed results for one event: day count with future, today and past flags, display
 * and origin dates in solar and lunar form, weekday and constellation indexes, breakdown, year
 * progress and milestones.
 */
package com.norbelia.countdown.day.model

data class CountdownInsight(
    val daysValue: Int,
    val isFuture: Boolean,
    val isToday: Boolean,
    val isPast: Boolean,
    val displaySolar: SolarDateValue,
    val displayLunar: LunarDateInfo,
    val originSolar: SolarDateValue,
    val originLunar: LunarDateInfo,
    val weekdayIndex: Int,
    val constellationIndex: Int,
    val breakdownYears: Int,
    val breakdownMonths: Int,
    val breakdownWeeks: Int,
    val breakdownRemDays: Int,
    val yearProgressPercent: Int,
    val milestones: List<MilestoneItem>
)
