package com.norbelia.total.bean

/** The body of the AI chat route: the conversation, the model id and whether to stream. */
data class AGAiChatRequest(
    val messages: List<AGAiChatMessage> = emptyList(),
    val model: String = "",
    val stream: Boolean = false,
)
