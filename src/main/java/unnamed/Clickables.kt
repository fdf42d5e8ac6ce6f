/*
 * Bridges Java calls to Modifier.clickable, using a bit mask to decide which passed arguments are
 * replaced by defaults.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Java-callable Modifier.clickable; bits 0-3 of mask take the defaults of enabled, onClickLabel, role, interactionSource. */
object Clickables {
    @JvmStatic
    @JvmName("clickable")
    fun clickable(
        modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?,
        interactionSource: MutableInteractionSource?, onClick: () -> Unit, mask: Int, marker: Any?,
    ): Modifier {
        // With bit 1 set, enabled is treated as left out, and the click stays enabled whatever
        // value was passed.
        val isEnabled = if (mask and 1 != 0) true else enabled
        // With bit 8 set, the passed interactionSource is dropped and clickable gets null instead.
        val source = if (mask and 8 != 0) null else interactionSource
        return modifier.clickable(enabled = isEnabled, onClickLabel = onClickLabel, role = role, interactionSource = source, onClick = onClick)
    }
}
