package com.norbelia.total.net

import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AGV2UserUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL

/**
 * The SDK's HTTP client: every call is a POST of a JSON object to the server's base URL plus a
 * path, with the stored token as a Bearer header, answered by the envelope {code, message, data}.
 */
object JustOneNet {
    /** The setting that holds the server's base URL: a system property or manifest meta-data. */
    const val SERVER_URL_KEY = "anguo.server.url"

    @JvmField
    val gson = Gson()

    fun baseUrl(): String {
        val fromProperty = System.getProperty(SERVER_URL_KEY)
        if (!fromProperty.isNullOrBlank()) return fromProperty.trimEnd('/')
        val app = Utils.getApp()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString(SERVER_URL_KEY).orEmpty().trimEnd('/')
    }

    /** Posts params to path and reads the envelope with data as T; throws on a failed connection. */
    suspend inline fun <reified T> post(path: String, params: Map<String, Any?> = emptyMap()): NetDataResponse<T> =
        request(path, params, object : TypeToken<NetDataResponse<T>>() {}.type)

    suspend fun <R> request(path: String, params: Map<String, Any?>, type: Type): R = withContext(Dispatchers.IO) {
        val conn = URL(baseUrl() + path).openConnection() as HttpURLConnection
        try {
            send(conn, params, 20_000)
            read(conn, type)
        } finally {
            conn.disconnect()
        }
    }

    /** Posts body as JSON on conn, with the stored token as a Bearer header. */
    fun send(conn: HttpURLConnection, body: Any, readTimeout: Int) {
        conn.requestMethod = "POST"
        conn.connectTimeout = 10_000
        conn.readTimeout = readTimeout
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        val token = TokenManager.getToken()
        if (token.isNotEmpty()) conn.setRequestProperty("Authorization", "Bearer $token")
        conn.outputStream.use { it.write(gson.toJson(body).toByteArray(Charsets.UTF_8)) }
    }

    /** Reads the envelope conn answered, with data as R. */
    fun <R> read(conn: HttpURLConnection, type: Type): R {
        val stream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
        val json = JsonParser.parseString(stream.bufferedReader(Charsets.UTF_8).use { it.readText() })
        // A token the server no longer knows is dropped, so the app shows itself logged out.
        if (json.isJsonObject && json.asJsonObject.get("code")?.asInt == 401 && TokenManager.getToken().isNotEmpty()) {
            AGV2UserUtils.logout()
        }
        return gson.fromJson(json, type)
    }

    /** Fetches the user again and stores it, then runs callback on the main thread either way. */
    fun initUserInfo(callback: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                val resp = BaseApi.v2UserAPi.getUserInfo()
                val info = resp.data
                if (resp.isSuccess && info != null) AGV2UserUtils.saveLoginParams(info)
            }
            callback()
        }
    }
}
