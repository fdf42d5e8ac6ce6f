package com.norbelia.total.utils

import android.util.Log

/** The SDK's log helper. */
object LL {
    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
