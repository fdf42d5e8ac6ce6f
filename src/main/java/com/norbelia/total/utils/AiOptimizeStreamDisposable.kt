/*
 * Dispose handler that cancels the running stream job, if one is stored, when its Compose effect
 * is disposed.
 */
package com.norbelia.total.utils

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

fun AiOptimizeStreamDisposable(streamJob: MutableState<Job?>): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {
        streamJob.value?.cancel()
    }
}
