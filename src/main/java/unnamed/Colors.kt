/*
 * Gives Java a static getter for Compose's predefined gray.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Java-callable `Color.Companion` colours (`getGray-0d7_KjU`). */
object Colors {
    @JvmStatic
    @JvmName("getGray")
    fun getGray(): Color = Color.Gray
}
