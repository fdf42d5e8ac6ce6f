/*
 * Gives Java the material3 button colours from an object that shares the library's name, passing
 * all four colours through in the library's order.
 */
package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Java-callable material3 ButtonDefaults.buttonColors. */
object ButtonDefaults {
    /**
     * Every default is Color.Unspecified and is handed to the library as is. The library call is
     * fully qualified because this object shadows the library's ButtonDefaults.
     */
    @JvmName("buttonColors")
    @Composable
    fun buttonColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ): ButtonColors = androidx.compose.material3.ButtonDefaults.buttonColors(
        containerColor, contentColor, disabledContainerColor, disabledContentColor
    )
}
