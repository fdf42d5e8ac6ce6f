/*
 * Lets Java get Material 2 button colours: any colour the caller leaves out takes its Kotlin
 * default, and all four colours then go straight to the library's ButtonDefaults.buttonColors.
 */
package unnamed

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/** Java-callable Compose Material (M2) ButtonDefaults.buttonColors. */
object ButtonColorDefaults {
    /**
     * The defaults follow Material 2's own. The content colour is derived from whatever background
     * is chosen. The disabled background is onSurface at 12% alpha laid over surface, so it stays
     * opaque. Disabled content is onSurface at 38% alpha.
     */
    @JvmName("colors")
    @Composable
    fun colors(
        backgroundColor: Color = MaterialTheme.colors.primary,
        contentColor: Color = contentColorFor(backgroundColor),
        disabledBackgroundColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
            .compositeOver(MaterialTheme.colors.surface),
        disabledContentColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
    ): ButtonColors = ButtonDefaults.buttonColors(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor)
}
