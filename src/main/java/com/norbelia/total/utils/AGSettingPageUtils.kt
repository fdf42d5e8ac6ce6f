package com.norbelia.total.utils

import android.app.Activity
import android.content.Intent
import com.norbelia.total.activity.integral.IntegralActivity

/** Opens the SDK's pages from a settings entry. */
object AGSettingPageUtils {
    /** The points balance and its records. */
    fun openIntegral(activity: Activity) {
        activity.startActivity(Intent(activity, IntegralActivity::class.java))
    }
}
