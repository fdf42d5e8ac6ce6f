@file:JvmName("ColorSchemeKt")

package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Java-callable material3 `ColorScheme` colour getters (`getPrimary-0d7_KjU` ...). */
@JvmName("getPrimary")
fun getPrimary(scheme: ColorScheme): Color = scheme.primary

@JvmName("getSurface")
fun getSurface(scheme: ColorScheme): Color = scheme.surface

@JvmName("getOnSurface")
fun getOnSurface(scheme: ColorScheme): Color = scheme.onSurface
