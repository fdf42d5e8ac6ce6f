package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.ChangePasswordScreenKt
import com.norbelia.total.activity.ui.screen.SetPasswordScreenKt
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AGChangePasswordViewModel
import com.norbelia.total.viewmodel.AGSetPasswordViewModel

/** Sets a first password; the screen is Java, so it gets the composer passed in. */
class SetPasswordActivity : AGBaseActivity() {
    private val model: AGSetPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AGThemeCompose { SetPasswordScreenKt.SetPasswordScreen(model, this, currentComposer, 0) } }
    }
}

/** Changes the password; the screen is Java, so it gets the composer passed in. */
class AGChangePasswordActivity : AGBaseActivity() {
    private val model: AGChangePasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AGThemeCompose { ChangePasswordScreenKt.ChangePasswordScreen(model, this, currentComposer, 0) } }
    }
}
