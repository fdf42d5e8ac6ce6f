@file:JvmName("Updater")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Java-callable forms of the node updater the hand-inlined layouts use; an updater wraps the composer. */
@JvmName("constructor")
fun updaterOf(composer: Composer): Composer = composer

@JvmName("set")
fun <T> set(composer: Composer, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)

@JvmName("set")
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
