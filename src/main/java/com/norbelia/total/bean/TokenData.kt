package com.norbelia.total.bean

/** A token the server hands back after binding or logging in. */
class TokenData(
    val token: String = "",
)
