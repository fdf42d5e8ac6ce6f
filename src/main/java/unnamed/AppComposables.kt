/*
 * The constant composable lambdas CountdownAppUi draws with (the compiler's
 * ComposableSingletons for the app shell): the add button's content and the four tabs' icons and
 * labels.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Each lambda is created once and kept in a field, so every accessor call returns the same
 * instance and Compose can treat the slot as unchanged between recompositions.
 */
object AppComposables {
    /**
     * The RowScope receiver lets the icon and text sit side by side in a row-based content slot.
     */
    private val add: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Add, contentDescription = null)
        Text(stringResource(R.string.action_add))
    }
    /**
     * Tab icons carry no description; the matching label lambdas supply the text.
     */
    private val home: @Composable () -> Unit = { Icon(Icons.Default.Event, contentDescription = null) }
    private val homeText: @Composable () -> Unit = { Text(stringResource(R.string.tab_home)) }
    private val calculator: @Composable () -> Unit = { Icon(Icons.Default.Calculate, contentDescription = null) }
    private val calculatorText: @Composable () -> Unit = { Text(stringResource(R.string.tab_calculator)) }
    private val data: @Composable () -> Unit = { Icon(Icons.Default.Storage, contentDescription = null) }
    private val dataText: @Composable () -> Unit = { Text(stringResource(R.string.tab_data)) }
    private val settings: @Composable () -> Unit = { Icon(Icons.Default.Settings, contentDescription = null) }
    private val settingsText: @Composable () -> Unit = { Text(stringResource(R.string.tab_settings)) }

    /**
     * The accessors only return the stored lambdas and never build new ones, so callers may
     * compare or remember them freely.
     */
    fun addIcon() = add
    fun homeIcon() = home
    fun homeLabel() = homeText
    fun calculatorIcon() = calculator
    fun calculatorLabel() = calculatorText
    fun dataIcon() = data
    fun dataLabel() = dataText
    fun settingsIcon() = settings
    fun settingsLabel() = settingsText
}
