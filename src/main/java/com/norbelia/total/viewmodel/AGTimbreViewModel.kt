/*
 * The voice list loads once at construction into a StateFlow, null until a success. A preview uses
 * one MediaPlayer at a time: playPreview always releases the previous player before preparing a
 * new one asynchronously, and the Compose state fields tell the UI which url is playing. onCleared
 * releases the player.
 */
package com.norbelia.total.viewmodel

import android.media.MediaPlayer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.norbelia.total.bean.tts.AGTimbreBaseBean
import com.norbelia.total.bean.tts.AGTimbreBean
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.showToast
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The voice picker's state: the voices (null while loading) and the preview being played, which a
 * second tap on the same voice stops.
 */
class AGTimbreViewModel : ViewModel() {

    /**
     * Stays null when loading fails; the error is only toasted.
     */
    val timbreBean = MutableStateFlow<AGTimbreBean?>(null)
    /**
     * Keeps the last url after stopPreview; only playPreview changes it.
     */
    var previewingTimbreUrl by mutableStateOf("")
        private set
    var isPreviewPlaying by mutableStateOf(false)
        private set
    private var player: MediaPlayer? = null

    init {
        request({ JustOneNet.post<List<AGTimbreBaseBean>>("/v2/tts/voices") }, { timbreBean.value = AGTimbreBean(it.orEmpty()) }, { showToast(it) })
    }

    fun playPreview(timbre: AGTimbreBaseBean) {
        val url = timbre.previewUrl.orEmpty()
        // Decided before stopPreview clears isPreviewPlaying. The same url while playing only
        // stops; while still preparing, isPreviewPlaying is false, so it restarts.
        val stopOnly = isPreviewPlaying && url == previewingTimbreUrl
        stopPreview()
        if (stopOnly) return
        previewingTimbreUrl = url
        player = MediaPlayer().apply {
            setOnPreparedListener {
                it.start()
                // Set only once prepared, so the flag is false during buffering.
                isPreviewPlaying = true
            }
            setOnCompletionListener { isPreviewPlaying = false }
            runCatching {
                // setDataSource throws for an unusable url; the failure is toasted and no prepared
                // callback follows.
                setDataSource(url)
                prepareAsync()
            }.onFailure { showToast(it.message.orEmpty()) }
        }
    }

    /**
     * Also clears isPreviewPlaying, which the completion listener otherwise resets.
     */
    private fun stopPreview() {
        player?.release()
        player = null
        isPreviewPlaying = false
    }

    override fun onCleared() = stopPreview()
}
