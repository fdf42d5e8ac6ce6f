/*
 * The SDK's view colours, light or dark after the context's night mode.
 */
package com.norbelia.total.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.graphics.Color

/**
 * The six colour roles that a view reads; one fixed instance exists for each of light and dark
 * mode.
 */
data class AGViewThemePalette(
    val accent: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val cardBg: Color,
    val bgSecondary: Color,
    val confirmBtnText: Color,
)

private val LightPalette = AGViewThemePalette(
    accent = Color(0xFFFF8F00),
    textPrimary = Color(0xFF1E293B),
    textSecondary = Color(0xFF64748B),
    cardBg = Color.White,
    bgSecondary = Color(0xFFFFF8E1),
    confirmBtnText = Color.White,
)

/**
 * Confirm-button text becomes the dark slate that light mode uses for primary text.
 */
private val DarkPalette = AGViewThemePalette(
    accent = Color(0xFFFFB300),
    textPrimary = Color(0xFFF1F5F9),
    textSecondary = Color(0xFF94A3B8),
    cardBg = Color(0xFF1E1E1E),
    bgSecondary = Color(0xFF2C2C2C),
    confirmBtnText = Color(0xFF1E293B),
)

fun getAGViewThemePalette(context: Context): AGViewThemePalette {
    /**
     * The mask keeps only the night bits of uiMode and drops the UI-type bits, so a TV in night
     * mode still matches.
     */
    val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    /**
     * Night mode unset or undefined falls back to the light palette.
     */
    return if (night == Configuration.UI_MODE_NIGHT_YES) DarkPalette else LightPalette
}
