package com.norbelia.total.bean.tts

/** The voice list with the distinct scenes and emotions the picker offers as filters. */
data class AGTimbreBean(
    val data: List<AGTimbreBaseBean> = emptyList(),
) {
    val uniqueRecommendedScenes: List<String>
        get() = data.mapNotNull { it.scene }.distinct()

    val uniqueEmotions: List<String>
        get() = data.flatMap { it.emotions.orEmpty().split(",") }.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
}
