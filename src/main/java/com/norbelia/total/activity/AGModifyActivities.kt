package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.AGModifyEmailScreen
import com.norbelia.total.activity.ui.screen.AGModifyPhoneScreen
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AGModifyEmailViewModel
import com.norbelia.total.viewmodel.AGModifyPhoneViewModel
import com.norbelia.total.viewmodel.AGUserViewModel

/** Changes the account's phone number; closes once the new number is saved. */
class AGModifyPhoneActivity : AGBaseActivity() {
    private val model: AGModifyPhoneViewModel by viewModels()
    private val userModel: AGUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AGThemeCompose { AGModifyPhoneScreen(model, userModel) { finish() } } }
    }
}

/** Changes the account's email; closes once the new address is saved. */
class AGModifyEmailActivity : AGBaseActivity() {
    private val model: AGModifyEmailViewModel by viewModels()
    private val userModel: AGUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AGThemeCompose { AGModifyEmailScreen(model, userModel) { finish() } } }
    }
}
