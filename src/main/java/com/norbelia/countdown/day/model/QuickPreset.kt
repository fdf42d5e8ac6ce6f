/*
 * Describes a one-tap event template: category, calendar mode, month and day, repeat mode and card
 * theme.
 */
package com.norbelia.countdown.day.model

data class QuickPreset(
    val id: String,
    val titleRes: Int,
    val category: EventCategory,
    val calendarMode: CalendarMode,
    val month: Int,
    val day: Int,
    val repeatMode: RepeatMode,
    val themeId: CardThemeId,
)
