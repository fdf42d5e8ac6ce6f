package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Java-callable material3 CardDefaults.cardColors and cardElevation. */
object CardDefaults {
    @JvmName("cardColors")
    @Composable
    fun cardColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f),
    ): CardColors = androidx.compose.material3.CardDefaults.cardColors(
        containerColor, contentColor, disabledContainerColor, disabledContentColor
    )

    @JvmName("cardElevation")
    @Composable
    fun cardElevation(
        defaultElevation: Dp = 1.dp,
        pressedElevation: Dp = defaultElevation,
        focusedElevation: Dp = defaultElevation,
        hoveredElevation: Dp = defaultElevation,
        draggedElevation: Dp = 6.dp,
        disabledElevation: Dp = defaultElevation,
    ): CardElevation = androidx.compose.material3.CardDefaults.cardElevation(
        defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation, disabledElevation
    )
}
