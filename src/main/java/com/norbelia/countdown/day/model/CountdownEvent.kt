/*
 * Holds one countdown event as a flat record that Gson maps through explicit SerializedName keys,
 * so renaming a Kotlin property leaves the stored JSON unchanged. Category, calendar mode, repeat
 * mode and theme are stored as string keys, and the matching *Enum helpers turn them back into
 * enum values through each enum's fromKey.
 */
package com.norbelia.countdown.day.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class also gets a no-argument constructor and a bare
 * CountdownEvent() is valid.
 */
data class CountdownEvent(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("category")
    val category: String = EventCategory.LIFE.key,
    @SerializedName("calendarMode")
    val calendarMode: String = CalendarMode.SOLAR.key,
    @SerializedName("year")
    val year: Int = 2026,
    @SerializedName("month")
    val month: Int = 1,
    @SerializedName("day")
    val day: Int = 1,
    @SerializedName("isLeapMonth")
    val isLeapMonth: Boolean = false,
    @SerializedName("repeatMode")
    val repeatMode: String = RepeatMode.NONE.key,
    @SerializedName("isPinned")
    val isPinned: Boolean = false,
    @SerializedName("isArchived")
    val isArchived: Boolean = false,
    @SerializedName("themeId")
    val themeId: String = CardThemeId.NAVY_GOLD.key,
    @SerializedName("coverPath")
    val coverPath: String = "",
    @SerializedName("note")
    val note: String = "",
    @SerializedName("remindAdvanceDays")
    val remindAdvanceDays: Int = 1,
    @SerializedName("createdAt")
    val createdAt: Long = 0L,
    @SerializedName("updatedAt")
    val updatedAt: Long = 0L
) {
    fun calendarModeEnum(): CalendarMode = CalendarMode.fromKey(calendarMode)

    fun categoryEnum(): EventCategory = EventCategory.fromKey(category)

    fun repeatModeEnum(): RepeatMode = RepeatMode.fromKey(repeatMode)

    fun themeEnum(): CardThemeId = CardThemeId.fromKey(themeId)
}
