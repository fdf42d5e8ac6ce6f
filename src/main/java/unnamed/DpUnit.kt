package unnamed

import androidx.compose.ui.unit.Dp

/** Java-callable Dp constructor: the value of `value.dp`. */
object DpUnit {
    @JvmStatic
    fun dp(value: Float): Float = Dp(value).value
}
