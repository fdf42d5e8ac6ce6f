/*
 * Three settings activities built on Hilt base classes. The personalised-settings page draws
 * AGPersonalizedSettingScreen inside AGThemeCompose. The ad-settings page declares no members of
 * its own. The about page builds a fixed list of three rows once in onCreate, before setContent,
 * and draws them in a LazyColumn after a 12 dp spacer.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.activity.ui.item.AGSettingsItem
import com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreenKt
import com.norbelia.total.bean.AGAboutBean
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGSettingPageUtils

/** Personalised push and ads switches (a Java screen, so it gets the composer passed in). */
open class AGPersonalizedSettingActivity : Hilt_AGPersonalizedSettingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen receives this activity and the current composer, with 0 as its last argument.
        setContent { AGThemeCompose { AGPersonalizedSettingScreenKt.AGPersonalizedSettingScreen(this, currentComposer, 0) } }
    }
}

/** The ad settings: the personalised-settings page under its own entry. */
class AGADSettingActivity : Hilt_AGADSettingActivity()

/** About: the app's name and version, and the settings pages. */
class AGAboutActivity : Hilt_AGAboutActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // versionName may be null, in which case the row shows an empty value.
        val version = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        // Built once in onCreate; the rows' click actions close over this activity.
        val items = listOf(
            AGAboutBean(title = applicationInfo.loadLabel(packageManager).toString(), icon = R.drawable.ic_real_name_verified, value = version) {},
            AGAboutBean(title = getString(R.string.personalized_settings), icon = R.mipmap.setting_1) {
                // This row goes through AGSettingPageUtils, while the ad row below starts
                // AGADSettingActivity directly.
                AGSettingPageUtils.openPersonalizedSetting(this)
            },
            AGAboutBean(title = getString(R.string.ad_settings), icon = R.mipmap.setting_1) {
                startActivity(Intent(this, AGADSettingActivity::class.java))
            },
        )
        setContent {
            AGThemeCompose {
                AGBack(title = R.string.about, content = {
                    LazyColumn {
                        item { Spacer(Modifier.height(12.dp)) }
                        // One row per entry, items[it], after the 12 dp spacer item above.
                        items(items.size) { AGSettingsItem(items[it]) }
                    }
                })
            }
        }
    }
}
