/*
 * The SDK's entry object for the host app: init sets the SDK up for the application, and
 * startSplash leads from the app's launcher activity to its main activity.
 */
package com.norbelia.total

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils

object AnGuo {

    fun init(app: Application) {
        AGBase.init(app)
    }

    /** Opens the app's main activity and closes the launcher activity behind it. */
    fun startSplash(activity: Activity, mainActivity: Class<out Activity>) {
        activity.startActivity(Intent(activity, mainActivity))
        activity.finish()
    }

    /** Whether the account page offers real-name verification: the app's anguo.show_real_name setting. */
    fun isShowRealName(): Boolean {
        val app = Utils.getApp()
        return app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.getBoolean("anguo.show_real_name") == true
    }
}
