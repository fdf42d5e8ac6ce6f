@file:JvmName("DividerKt")

package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Java-callable material3 `HorizontalDivider` with its defaults. */
@JvmName("HorizontalDivider")
@Composable
fun HorizontalDivider(
    modifier: Modifier? = null,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) {
    androidx.compose.material3.HorizontalDivider(modifier ?: Modifier, thickness, color)
}
