package com.norbelia.total.utils

import android.content.Context
import android.graphics.drawable.Drawable

object AppIconUtils {
    /** The app's launcher icon, used as the placeholder and error image of pictures loaded from the server. */
    fun getAppIcon(context: Context): Drawable = context.packageManager.getApplicationIcon(context.applicationInfo)
}
