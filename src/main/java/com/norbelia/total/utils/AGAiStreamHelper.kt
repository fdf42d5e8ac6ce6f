/*
 * Loads the points balance and the model list through AiApi, keeps the chosen model in MMKV as
 * Gson JSON, and streams chat replies over an HttpURLConnection. fetchIntegral and fetchModels
 * call back only on a successful, non-null answer and stay silent on any failure. startStream
 * opens the connection through open, reads lines on the IO dispatcher and hands parsed chunks to
 * the caller on its own scope until [DONE] or the end of the stream.
 */
package com.norbelia.total.utils

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.norbelia.total.bean.AGAiChatRequest
import com.norbelia.total.bean.AGAiModel
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.net.api.AiApi
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The AI models, the points balance and the streamed chat answer. The chat route answers with
 * server-sent events, one `data: {"content": "..."}` line per chunk and `data: [DONE]` at the end,
 * or with the usual envelope when it refuses (not logged in, too few points).
 */
object AGAiStreamHelper {
    private const val KEY_SELECTED_MODEL = "ag_ai_selected_model"

    fun fetchIntegral(scope: CoroutineScope, callback: (Long) -> Unit) {
        scope.launch {
            val resp = runCatching { AiApi.getIntegral() }.getOrNull()
            val integral = resp?.data
            if (resp != null && resp.isSuccess && integral != null) callback(integral)
        }
    }

    fun fetchModels(scope: CoroutineScope, callback: (List<AGAiModel>) -> Unit) {
        scope.launch {
            val resp = runCatching { AiApi.getModels() }.getOrNull()
            val models = resp?.data
            if (resp != null && resp.isSuccess && models != null) callback(models)
        }
    }

    fun getCachedSelectedModel(): AGAiModel? {
        val json = MMKV.defaultMMKV().decodeString(KEY_SELECTED_MODEL, "").orEmpty()
        // A missing key and unparsable JSON both give null, so a corrupt cache reads as no
        // selection.
        return if (json.isEmpty()) null else runCatching { JustOneNet.gson.fromJson(json, AGAiModel::class.java) }.getOrNull()
    }

    fun saveSelectedModel(model: AGAiModel) {
        MMKV.defaultMMKV().encode(KEY_SELECTED_MODEL, JustOneNet.gson.toJson(model))
    }

    /** Sends request and hands each chunk to onChunk on scope; then onFinish, or onError instead. */
    fun startStream(
        scope: CoroutineScope,
        request: AGAiChatRequest,
        onChunk: (String) -> Unit,
        onError: (String) -> Unit,
        onFinish: () -> Unit,
    ): Job = scope.launch {
        var conn: HttpURLConnection? = null
        try {
            conn = URL(JustOneNet.baseUrl() + AiApi.CHAT_PATH).openConnection() as HttpURLConnection
            // open does blocking network work, so it runs on Dispatchers.IO, while the callbacks
            // below run on the scope's own dispatcher.
            val reader = withContext(Dispatchers.IO) { open(conn, request) }
            while (true) {
                val line = withContext(Dispatchers.IO) { reader.readLine() } ?: break
                // Lines without the data: prefix, such as the blank separators between events, are
                // skipped.
                if (!line.startsWith("data:")) continue
                val data = line.removePrefix("data:").trim()
                if (data == "[DONE]") break
                // A chunk without a string content field throws here, which ends the stream
                // through onError instead of onFinish.
                onChunk(JsonParser.parseString(data).asJsonObject.get("content").asString)
            }
            onFinish()
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so cancelling the returned Job stops the coroutine instead
            // of being reported to onError.
            throw e
        } catch (e: Exception) {
            onError(e.message ?: e.toString())
        } finally {
            // Runs on every exit, cancellation included, so the connection is always released.
            conn?.disconnect()
        }
    }

    private fun open(conn: HttpURLConnection, request: AGAiChatRequest): BufferedReader {
        JustOneNet.send(conn, request, 60_000)
        // Only an event-stream response is read as chunks. Anything else is parsed as the usual
        // envelope, and its message is thrown for startStream to pass to onError.
        if (conn.contentType.orEmpty().startsWith("text/event-stream")) return conn.inputStream.bufferedReader(Charsets.UTF_8)
        val resp: NetDataResponse<Any> = JustOneNet.read(conn, object : TypeToken<NetDataResponse<Any>>() {}.type)
        throw IOException(resp.message)
    }
}
