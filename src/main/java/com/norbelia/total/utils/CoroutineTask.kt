/*
 * Runs fire-and-forget work off the main thread.
 */
package com.norbelia.total.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object CoroutineTask {

    /**
     * SupervisorJob keeps one failing task from cancelling the scope and its other tasks.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The returned Job lets a caller cancel its own task, and nothing here cancels the scope.
     */
    fun runIOTask(block: suspend CoroutineScope.() -> Unit): Job = ioScope.launch(block = block)
}
