/*
 * Exposes eleven ColorScheme colours to Java as static functions on ColorSchemeKt. Each returns
 * the scheme's property unchanged, so the result follows whichever scheme the caller passes in.
 */
@file:JvmName("ColorSchemeKt")

package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Java-callable colour-scheme getters (the real ones' names are mangled). */
@JvmName("getBackground")
fun getBackground(scheme: ColorScheme): Color = scheme.background

@JvmName("getSurface")
fun getSurface(scheme: ColorScheme): Color = scheme.surface

@JvmName("getError")
fun getError(scheme: ColorScheme): Color = scheme.error

@JvmName("getOutlineVariant")
fun getOutlineVariant(scheme: ColorScheme): Color = scheme.outlineVariant

/**
 * The "on" colours are meant for text and icons drawn over the colour of the same base name, such
 * as onPrimary over primary.
 */
@JvmName("getOnPrimary")
fun getOnPrimary(scheme: ColorScheme): Color = scheme.onPrimary

@JvmName("getOnPrimaryContainer")
fun getOnPrimaryContainer(scheme: ColorScheme): Color = scheme.onPrimaryContainer

@JvmName("getOnSurface")
fun getOnSurface(scheme: ColorScheme): Color = scheme.onSurface

@JvmName("getOnSurfaceVariant")
fun getOnSurfaceVariant(scheme: ColorScheme): Color = scheme.onSurfaceVariant

@JvmName("getPrimary")
fun getPrimary(scheme: ColorScheme): Color = scheme.primary

@JvmName("getPrimaryContainer")
fun getPrimaryContainer(scheme: ColorScheme): Color = scheme.primaryContainer

@JvmName("getSurfaceVariant")
fun getSurfaceVariant(scheme: ColorScheme): Color = scheme.surfaceVariant
