package com.norbelia.total.utils

import com.tencent.mmkv.MMKV

/** The user's personalised push and ads choices, kept in MMKV; both are on until turned off. */
object AGPersonalizedUtils {
    private const val KEY_PUSH = "ag_personalized_push"
    private const val KEY_ADS = "ag_personalized_ads"

    fun isPersonalizedPushEnabled(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_PUSH, true)

    fun setPersonalizedPushEnabled(enabled: Boolean) {
        MMKV.defaultMMKV().encode(KEY_PUSH, enabled)
    }

    fun isPersonalizedAdsEnabled(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_ADS, true)

    fun setPersonalizedAdsEnabled(enabled: Boolean) {
        MMKV.defaultMMKV().encode(KEY_ADS, enabled)
    }
}
