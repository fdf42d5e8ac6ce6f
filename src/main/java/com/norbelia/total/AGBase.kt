/*
 * Process-wide setup entry point: init runs ApplicationInitializer with the app, then hands old
 * log file deletion to an IO task.
 */
package com.norbelia.total

import android.app.Application
import com.norbelia.total.utils.AGFileUtils
import com.norbelia.total.utils.CoroutineTask
import unnamed.ApplicationInitializer

object AGBase {


    var mDebug = false

    lateinit var mContext: Application

    private fun initLog(app: Application) {
        CoroutineTask.runIOTask {

            // Failures while cleaning up old log files are ignored
            kotlin.runCatching {
                AGFileUtils.deleteOldLogFile(application = app)
            }
        }
    }

    fun  init(app: Application) {
        // The initializer runs first, and log cleanup is only queued after it returns.
        ApplicationInitializer.initialize(app)
        initLog(app)

    }
}
