package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Java-callable material3 `CardDefaults.cardColors` (`cardColors-ro_MJ88`). */
object CardDefaults {
    @Composable
    @JvmName("cardColors")
    fun cardColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ): CardColors = androidx.compose.material3.CardDefaults.cardColors(
        containerColor, contentColor, disabledContainerColor, disabledContentColor,
    )
}
