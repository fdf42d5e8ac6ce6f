package com.norbelia.total.net.api

import com.norbelia.total.bean.AGAiModel
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.net.JustOneNet

/** The AI routes of the server; the chat itself streams through AGAiStreamHelper. */
object AiApi {
    const val CHAT_PATH = "/v2/ai/chat"

    suspend fun getModels(): NetDataResponse<List<AGAiModel>> = JustOneNet.post("/v2/ai/models")

    /** The logged-in user's points balance. */
    suspend fun getIntegral(): NetDataResponse<Long> = JustOneNet.post("/v2/ai/integral")
}
