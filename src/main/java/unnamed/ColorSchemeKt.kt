@file:JvmName("ColorSchemeKt")

package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Java-callable material3 `ColorScheme` colour getters (the real ones' names are mangled). */
@JvmName("getBackground")
fun getBackground(scheme: ColorScheme): Color = scheme.background

@JvmName("getPrimary")
fun getPrimary(scheme: ColorScheme): Color = scheme.primary

@JvmName("getSurface")
fun getSurface(scheme: ColorScheme): Color = scheme.surface

@JvmName("getOnSurface")
fun getOnSurface(scheme: ColorScheme): Color = scheme.onSurface

@JvmName("getError")
fun getError(scheme: ColorScheme): Color = scheme.error

@JvmName("getOutlineVariant")
fun getOutlineVariant(scheme: ColorScheme): Color = scheme.outlineVariant
