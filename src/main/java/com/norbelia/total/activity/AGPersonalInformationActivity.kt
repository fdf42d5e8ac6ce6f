/*
 * Shows one settings row with the account's phone number and opens AGModifyPhoneActivity when it
 * is tapped. The number lives in a Compose state field that onResume sets twice: at once from
 * AGV2UserUtils.loginPhone, then again in the callback of JustOneNet.initUserInfo. So after
 * returning from the phone page the row first shows the stored number and then whatever the
 * refreshed user info puts there.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.item.AGSettingsItem
import com.norbelia.total.bean.AGAboutBean
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGV2UserUtils

/**
 * The user's personal information: the bound phone, or "not bound"; tapping it opens the phone
 * page to bind or change it. The user is fetched again whenever the page shows.
 */
class AGPersonalInformationActivity : AGBaseActivity() {

    /**
     * Compose state, so each assignment in onResume redraws the row. An empty value shows the
     * "unbound" string instead.
     */
    private var phone by mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                AGBack(R.string.personal_information, content = {
                    AGSettingsItem(
                        AGAboutBean(
                            stringResource(R.string.ui_phone),
                            R.mipmap.change_phone,
                            phone.ifEmpty { stringResource(R.string.unbound) },
                        ) { startActivity(Intent(this@AGPersonalInformationActivity, AGModifyPhoneActivity::class.java)) },
                    )
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set before the request so the row shows the stored number while the refresh is still
        // running.
        phone = AGV2UserUtils.loginPhone
        // The callback reads loginPhone again rather than using a value from the response.
        JustOneNet.initUserInfo { phone = AGV2UserUtils.loginPhone }
    }
}
