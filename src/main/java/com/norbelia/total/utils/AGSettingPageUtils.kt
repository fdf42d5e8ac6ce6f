package com.norbelia.total.utils

import android.app.Activity
import android.content.Intent
import com.norbelia.total.activity.AGPersonalizedSettingActivity
import com.norbelia.total.activity.integral.IntegralActivity

/** Opens the SDK's settings pages. */
object AGSettingPageUtils {
    @JvmStatic
    fun openPersonalizedSetting(activity: Activity) {
        activity.startActivity(Intent(activity, AGPersonalizedSettingActivity::class.java))
    }

    /** The points balance and its records. */
    @JvmStatic
    fun openIntegral(activity: Activity) {
        activity.startActivity(Intent(activity, IntegralActivity::class.java))
    }
}
