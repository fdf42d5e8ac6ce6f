/*
 * Java-callable name for kotlin.Result.success, whose JVM form (Result.constructor-impl) Java cannot
 * call.
 */
package unnamed

object Outcome {
    @JvmStatic
    @JvmName("success")
    fun success(value: Any?): Result<Any?> = Result.success(value)
}
