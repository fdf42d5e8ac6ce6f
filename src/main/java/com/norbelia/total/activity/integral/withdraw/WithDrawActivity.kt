/*
 * Draws WithDrawScreen with the activity, its own AGWithdrawViewModel and two callbacks: the first
 * calls refresh again, and the second shows the login-cancel toast.
 */
package com.norbelia.total.activity.integral.withdraw

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.WithDrawScreen
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AGWithdrawViewModel

/** Hosts the withdraw page; its check is loaded on every resume and after a login from the page. */
class WithDrawActivity : AGBaseActivity() {
    private val withdrawViewModel: AGWithdrawViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                WithDrawScreen(this, withdrawViewModel, { withdrawViewModel.refresh(this) }, { showToast(R.string.login_cancel) })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing in onResume rather than onCreate also covers a return from any other screen,
        // not only the first start.
        withdrawViewModel.refresh(this)
    }
}
