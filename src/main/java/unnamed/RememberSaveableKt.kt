/*
 * The two-parameter rememberSaveable(vararg inputs, init) the decompiled calls use (compose
 * runtime 1.9's overload), over the served runtime's rememberSaveable with its automatic saver.
 */
@file:JvmName("RememberSaveableKt")

package unnamed

import androidx.compose.runtime.Composable

@Composable
fun <T : Any> rememberSaveable(vararg inputs: Any?, init: () -> T): T =
    androidx.compose.runtime.saveable.rememberSaveable(*inputs, init = init)
