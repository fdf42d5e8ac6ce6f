package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.norbelia.total.activity.integral.IntegralActivity

/** Opens the SDK's points pages. */
object AGPageUtils {
    /** The points balance and all its records. */
    fun enterIntegralActivity(context: Context) {
        context.startActivity(Intent(context, IntegralActivity::class.java).apply {
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /** The withdrawals among the points records. */
    fun enterWithDrawHistory(activity: Activity) {
        activity.startActivity(Intent(activity, IntegralActivity::class.java).putExtra("withdraw", true))
    }
}
