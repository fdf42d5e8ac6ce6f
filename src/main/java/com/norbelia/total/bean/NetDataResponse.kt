package com.norbelia.total.bean

/** The server's envelope {code, message, data}: 200 is success, 401 means not logged in. */
class NetDataResponse<T>(
    val code: Int = 0,
    val message: String = "",
    val data: T? = null,
) {
    val isSuccess: Boolean get() = code == 200
}
