/*
 * Gives callers an object of the same name as material3's TopAppBarDefaults whose topAppBarColors
 * returns material3's TopAppBarColors. Each colour defaults to Color.Unspecified when a caller
 * leaves it out.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Java-callable material3 TopAppBarDefaults.topAppBarColors with the six colours the Java callers
 * pass; subtitleContentColor is not passed on.
 */
object TopAppBarDefaults {
    /**
     * The opt-in covers material3's experimental top-app-bar API. The five colours are passed
     * positionally, so they must stay in material3's own parameter order.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmName("topAppBarColors")
    @Composable
    fun topAppBarColors(
        containerColor: Color = Color.Unspecified,
        scrolledContainerColor: Color = Color.Unspecified,
        navigationIconContentColor: Color = Color.Unspecified,
        titleContentColor: Color = Color.Unspecified,
        actionIconContentColor: Color = Color.Unspecified,
        subtitleContentColor: Color = Color.Unspecified,
    ): TopAppBarColors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(
        containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor
    )
}
