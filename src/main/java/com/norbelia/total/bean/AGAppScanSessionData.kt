/*
 * Holds a ticket and a QR URL, each an empty string by default.
 */
package com.norbelia.total.bean

class AGAppScanSessionData(
    val ticket: String = "",
    val qrUrl: String = "",
)
