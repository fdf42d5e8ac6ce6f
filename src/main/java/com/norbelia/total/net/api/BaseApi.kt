package com.norbelia.total.net.api

/** The SDK's server APIs, one object per group of routes. */
object BaseApi {
    @JvmStatic
    val v2UserAPi: V2UserApi = V2UserApi
}
