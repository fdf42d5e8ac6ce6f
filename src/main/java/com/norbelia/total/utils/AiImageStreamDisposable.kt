/*
 * Returns a dispose handler that cancels the stored stream job, if there is one, when the owning
 * Compose effect leaves composition.
 */
package com.norbelia.total.utils

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

fun AiImageStreamDisposable(streamJob: MutableState<Job?>): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {
        streamJob.value?.cancel()
    }
}
