package com.norbelia.total.bean

/** One chat message as the AI chat route takes it; image is an attached picture as a data URL. */
data class AGAiChatMessage(
    val role: String? = null,
    val content: String? = null,
    val image: String? = null,
) {
    val safeRole: String get() = role.orEmpty()
    val safeContent: String get() = content.orEmpty()
}
