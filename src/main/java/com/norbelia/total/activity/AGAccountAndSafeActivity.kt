/*
 * Shows the account-and-security page: onCreate hands this activity's AccountAndSafeViewModel and
 * AGUserViewModel, and the activity itself, to AccountAndSafeScreen inside AGThemeCompose.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.AccountAndSafeScreen
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AccountAndSafeViewModel

/** Account and security: the rows of AccountAndSafeScreen. */
class AGAccountAndSafeActivity : AGBaseActivity() {
    /**
     * Both models are scoped to this activity by viewModels(), so they are created on first access
     * in onCreate and kept across configuration changes.
     */
    private val model: AccountAndSafeViewModel by viewModels()
    private val userModel: AGUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AGThemeCompose { AccountAndSafeScreen(model, userModel, this) } }
    }
}
