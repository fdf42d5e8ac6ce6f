/*
 * Starts the personalised push and ads settings page from the given activity.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Intent
import com.norbelia.total.activity.AGPersonalizedSettingActivity

/** Opens the SDK's settings pages. */
object AGSettingPageUtils {
    @JvmStatic
    fun openPersonalizedSetting(activity: Activity) {
        activity.startActivity(Intent(activity, AGPersonalizedSettingActivity::class.java))
    }
}
