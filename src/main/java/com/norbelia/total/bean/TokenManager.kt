package com.norbelia.total.bean

import com.tencent.mmkv.MMKV

/** The login token, kept in MMKV so it survives a restart; empty when logged out. */
object TokenManager {
    private const val KEY_TOKEN = "ag_token"

    @JvmStatic
    fun getToken(): String = MMKV.defaultMMKV().decodeString(KEY_TOKEN, "") ?: ""

    @JvmStatic
    fun setToken(token: String) {
        MMKV.defaultMMKV().encode(KEY_TOKEN, token)
    }
}
