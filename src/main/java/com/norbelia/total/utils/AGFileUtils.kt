/*
 * File helpers of the SDK.
 */
package com.norbelia.total.utils

import android.app.Application
import java.io.File
import java.util.concurrent.TimeUnit

object AGFileUtils {

    private val LOG_KEEP_MILLIS = TimeUnit.DAYS.toMillis(7)

    /** Deletes the files in the app's log folder that were last written more than seven days ago. */
    fun deleteOldLogFile(application: Application) {
        val cutoff = System.currentTimeMillis() - LOG_KEEP_MILLIS
        File(application.filesDir, "log").listFiles()
            ?.filter { it.isFile && it.lastModified() < cutoff }
            ?.forEach { it.delete() }
    }
}
