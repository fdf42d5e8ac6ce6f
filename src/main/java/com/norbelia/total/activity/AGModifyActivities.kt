/*
 * Three account-editing pages, each an activity whose onCreate draws its Compose content inside
 * AGThemeCompose. The phone and email pages pass their own edit model, an AGUserViewModel and a
 * callback that calls finish to a screen, and that screen decides when the callback runs. The
 * real-name page keeps its two fields in remembered state and passes them to
 * AGRealNameManager.submit, whose callback closes the page.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.AGModifyEmailScreen
import com.norbelia.total.activity.ui.screen.AGModifyPhoneScreen
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGRealNameManager
import com.norbelia.total.viewmodel.AGModifyEmailViewModel
import com.norbelia.total.viewmodel.AGModifyPhoneViewModel
import com.norbelia.total.viewmodel.AGUserViewModel

/** Changes the account's phone number; closes once the new number is saved. */
class AGModifyPhoneActivity : AGBaseActivity() {
    /**
     * Both models are scoped to this activity by viewModels() and created on first use in
     * onCreate.
     */
    private val model: AGModifyPhoneViewModel by viewModels()
    private val userModel: AGUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The trailing lambda only closes the page; the screen decides when it is called.
        setContent { AGThemeCompose { AGModifyPhoneScreen(model, userModel) { finish() } } }
    }
}

/** Changes the account's email; closes once the new address is saved. */
class AGModifyEmailActivity : AGBaseActivity() {
    /**
     * As on the phone page, both models belong to this activity alone.
     */
    private val model: AGModifyEmailViewModel by viewModels()
    private val userModel: AGUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AGThemeCompose { AGModifyEmailScreen(model, userModel) { finish() } } }
    }
}

/** Real-name verification: name and ID number; closes once the server has verified them. */
class AGRealNameActivity : AGBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                // Held with remember, not rememberSaveable, so a re-creation empties both fields.
                // The values are submitted exactly as typed, untrimmed.
                val name = remember { mutableStateOf("") }
                val idNumber = remember { mutableStateOf("") }
                // The button closes nothing by itself: finish runs only when
                // AGRealNameManager.submit calls back, so the page stays open until then.
                AGBack(title = R.string.ag_real_name_title, content = {
                    val field = Modifier.padding(16.dp, 8.dp).fillMaxWidth()
                    TextField(name.value, { name.value = it }, field, label = { Text(stringResource(R.string.ag_real_name_name_hint)) }, singleLine = true)
                    TextField(idNumber.value, { idNumber.value = it }, field, label = { Text(stringResource(R.string.ag_real_name_id_hint)) }, singleLine = true)
                    Button({ AGRealNameManager.submit(name.value, idNumber.value) { finish() } }, field) { Text(stringResource(R.string.ok)) }
                })
            }
        }
    }
}
