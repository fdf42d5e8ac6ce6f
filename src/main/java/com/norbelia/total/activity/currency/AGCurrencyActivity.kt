/*
 * Hosts the currency page in Compose under the app theme, handing the screen its view model and
 * the activity itself.
 */
package com.norbelia.total.activity.currency

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AGCurrencyViewModel

/** Hosts the currency conversion page. */
class AGCurrencyActivity : AGBaseActivity() {

    /**
     * viewModels() creates the model on first access and keeps it in the activity's store, so it
     * survives configuration changes.
     */
    private val model: AGCurrencyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                CurrencyScreen(model, this)
            }
        }
    }
}
