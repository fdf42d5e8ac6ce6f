/*
 * Java-callable Dp.constructor-impl: a Dp is its float value in Java.
 */
package unnamed

object DpUnit {
    @JvmStatic
    fun dp(value: Float): Float = value
}
