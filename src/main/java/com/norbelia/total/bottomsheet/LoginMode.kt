/*
 * The ways a login can be offered; QR code is the only mode.
 */
package com.norbelia.total.bottomsheet

enum class LoginMode {
    QR_CODE,
}
