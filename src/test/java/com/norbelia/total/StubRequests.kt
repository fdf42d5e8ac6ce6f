/*
 * What the SDK page tests share to play the stand-in server's other side: a request only the stub
 * answers, as WeChat, the store, another device or the user's inbox would send it.
 */
package com.norbelia.total

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norbelia.anguo.stub.AnGuoServer
import java.net.HttpURLConnection
import java.net.URL

/** Posts [body] to [path] on the stand-in and returns its JSON answer. */
internal fun AnGuoServer.stubPost(path: String, body: String): JsonObject {
    val conn = URL(url() + path).openConnection() as HttpURLConnection
    conn.requestMethod = "POST"
    conn.doOutput = true
    conn.outputStream.use { it.write(body.toByteArray()) }
    return JsonParser.parseString(conn.inputStream.bufferedReader().readText()).asJsonObject
}
