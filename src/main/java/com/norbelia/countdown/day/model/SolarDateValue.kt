/*
 * Plain year, month and day triple that Gson reads and writes under fixed JSON keys.
 */
package com.norbelia.countdown.day.model

import com.google.gson.annotations.SerializedName

data class SolarDateValue(
    @SerializedName("year") val year: Int,
    @SerializedName("month") val month: Int,
    @SerializedName("day") val day: Int,
)
