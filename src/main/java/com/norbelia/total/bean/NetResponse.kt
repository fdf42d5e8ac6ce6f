package com.norbelia.total.bean

/** The server's envelope for calls whose data is not read. */
class NetResponse(
    val code: Int = 0,
    val message: String = "",
) {
    fun isSuccess(): Boolean = code == 200
}
