package com.norbelia.total.utils

import com.blankj.utilcode.util.Utils

object PackageMappingUtils {
    /** The key the server knows this app by: its package name. */
    fun getAppKey(): String = Utils.getApp().packageName
}
