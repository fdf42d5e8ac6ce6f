@file:JvmName("KeyboardOptionsKt")

package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.intl.LocaleList

/** Java-callable form of KeyboardOptions' default-argument constructor: a set mask bit takes that argument's default. */
@JvmName("KeyboardOptions")
fun KeyboardOptions(
    capitalization: KeyboardCapitalization,
    autoCorrectEnabled: Boolean?,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    platformImeOptions: PlatformImeOptions?,
    showKeyboardOnFocus: Boolean?,
    hintLocales: LocaleList?,
    mask: Int,
    marker: Any?,
): KeyboardOptions = KeyboardOptions(
    capitalization = if (mask and 1 != 0) KeyboardCapitalization.Unspecified else capitalization,
    autoCorrectEnabled = if (mask and 2 != 0) null else autoCorrectEnabled,
    keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else keyboardType,
    imeAction = if (mask and 8 != 0) ImeAction.Unspecified else imeAction,
    platformImeOptions = if (mask and 16 != 0) null else platformImeOptions,
    showKeyboardOnFocus = if (mask and 32 != 0) null else showKeyboardOnFocus,
    hintLocales = if (mask and 64 != 0) null else hintLocales,
)
