package com.norbelia.total.activity.tts

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.tts.screen.AGTimbreListScreenKt
import com.norbelia.total.bean.tts.AGTimbreBaseBean
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AGTimbreViewModel

/**
 * Hosts the voice picker: selecting a voice returns it to the caller as the result's "data" extra
 * and closes the page; a preview plays in AGTimbreViewModel.
 */
class AGTimbreListActivity : AGBaseActivity() {

    private val model: AGTimbreViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                AGTimbreListScreenKt.AGTimbreListScreen(
                    model.timbreBean.collectAsState(),
                    { timbre: Any? -> select(timbre as AGTimbreBaseBean) },
                    { timbre: Any? -> model.playPreview(timbre as AGTimbreBaseBean) },
                    model.previewingTimbreUrl,
                    model.isPreviewPlaying,
                    currentComposer,
                    0,
                )
            }
        }
    }

    private fun select(timbre: AGTimbreBaseBean) {
        setResult(RESULT_OK, Intent().putExtra("data", timbre))
        finish()
    }
}
