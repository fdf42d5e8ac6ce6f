package com.norbelia.total.bean

/** The server's remote parameters for the SDK. */
class AGNetWorkParams(
    val vip_membership_privileges: List<String>? = null,
)
