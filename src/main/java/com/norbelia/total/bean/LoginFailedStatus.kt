package com.norbelia.total.bean

enum class LoginFailedStatus {
    /** The login sheet was closed before a login. */
    CANCEL,
}
