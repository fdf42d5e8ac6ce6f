package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Java-callable forms of `Updater` (`constructor-impl`, `set-impl`) for layout nodes. */
object NodeUpdater {
    @JvmStatic
    fun wrap(composer: Composer): Composer = composer

    @JvmStatic
    fun <T> set(composer: Composer, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)

    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
}
