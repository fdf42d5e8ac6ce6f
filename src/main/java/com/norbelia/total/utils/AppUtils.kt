package com.norbelia.total.utils

import android.content.Context

object AppUtils {
    /** The app's label, empty if it has none. */
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
