package com.norbelia.total.bean.tts

import java.io.Serializable

/** One TTS voice: its name, type, gender, scene, emotions (comma-separated) and preview address. */
data class AGTimbreBaseBean(
    val name: String? = null,
    val timbreType: String? = null,
    val gender: String? = null,
    val scene: String? = null,
    val emotions: String? = null,
    val previewUrl: String? = null,
) : Serializable
