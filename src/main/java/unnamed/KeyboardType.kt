package unnamed

import androidx.compose.ui.text.input.KeyboardType as RealKeyboardType

/** Java-callable keyboard types (the real getters' names are mangled). */
class KeyboardType private constructor() {
    companion object {
        @JvmName("getPassword")
        fun getPassword(): RealKeyboardType = RealKeyboardType.Password

        @JvmName("getNumberPassword")
        fun getNumberPassword(): RealKeyboardType = RealKeyboardType.NumberPassword
    }
}
