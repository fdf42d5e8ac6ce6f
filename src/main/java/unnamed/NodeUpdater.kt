package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Java-callable Updater steps for a node the Java code emits by hand. */
object NodeUpdater {
    /** An Updater is the composer itself. */
    @JvmStatic
    fun wrap(composer: Composer): Composer = composer

    @JvmStatic
    fun <T> set(composer: Composer, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)

    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
}
