package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Java-callable form of `Modifier.clickable(enabled, onClickLabel, role, interactionSource,
 * onClick)$default`; bits 0-3 of mask mean enabled, label, role and interaction source take their
 * defaults.
 */
object Clickables {
    @JvmStatic
    @JvmName("clickable")
    fun clickable(
        modifier: Modifier,
        enabled: Boolean,
        onClickLabel: String?,
        role: Role?,
        interactionSource: MutableInteractionSource?,
        onClick: () -> Unit,
        mask: Int,
        marker: Any?,
    ): Modifier {
        val isEnabled = if (mask and 1 != 0) true else enabled
        return if (interactionSource == null) {
            modifier.clickable(isEnabled, onClickLabel, role, onClick)
        } else {
            modifier.clickable(interactionSource, null, isEnabled, onClickLabel, role, onClick)
        }
    }
}
