package unnamed

import androidx.compose.ui.unit.Dp

/** Java-callable form of `Dp(value)` (the library's `Dp.constructor-impl`). */
object DpUnit {
    @JvmStatic
    fun dp(value: Float): Float = Dp(value).value
}
