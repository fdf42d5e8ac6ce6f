package com.norbelia.total.utils

import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.JustOneNet
import com.tencent.mmkv.MMKV

/** The logged-in user, kept in MMKV beside the token. */
object AGV2UserUtils {
    private const val KEY_USER = "ag_v2_user_info"

    @JvmStatic
    fun isLogin(): Boolean = TokenManager.getToken().isNotEmpty()

    @JvmStatic
    fun getLoginParams(): AGV2UserInfo? {
        val json = MMKV.defaultMMKV().decodeString(KEY_USER, "").orEmpty()
        if (json.isEmpty()) return null
        return runCatching { JustOneNet.gson.fromJson(json, AGV2UserInfo::class.java) }.getOrNull()
    }

    @JvmStatic
    fun saveLoginParams(info: AGV2UserInfo) {
        MMKV.defaultMMKV().encode(KEY_USER, JustOneNet.gson.toJson(info))
    }

    /** The phone the user logs in with, empty when none is bound. */
    @JvmStatic
    val loginPhone: String
        get() = getLoginParams()?.phone_number.orEmpty()

    /** Forgets the token and the user, as after the server answers 401. */
    @JvmStatic
    fun logout() {
        TokenManager.setToken("")
        MMKV.defaultMMKV().encode(KEY_USER, "")
    }
}
