/*
 * Tells whether the device maker reports itself as Oppo, ignoring case.
 */
package com.norbelia.total.utils

import android.os.Build

object UmUtils {
    fun isOppo(): Boolean = Build.MANUFACTURER.equals("oppo", ignoreCase = true)
}
