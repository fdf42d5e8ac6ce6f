/*
 * Java-callable Updater of a layout node (Updater.constructor-impl and set-impl), as the inlined
 * Layout bodies use it: wrap the composer, then set each node property.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object NodeUpdater {
    @JvmStatic
    fun wrap(composer: Composer): Composer = composer

    @JvmStatic
    fun <T> set(updater: Composer, value: Int, block: T.(Int) -> Unit) {
        Updater<T>(updater).set(value, block)
    }

    @JvmStatic
    fun <T, V> set(updater: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(updater).set(value, block)
    }
}
