/*
 * The server's answer to the bind QR-code request; missing fields take these defaults.
 */
package com.norbelia.total.interfacee.net

class AGWeChatMPQRCodeData(
    val is_bound: Boolean = false,
    val qr_url: String = "",
    val show_url: String = "",
    val mp_account_name: String? = null,
    val phone_number: String? = null,
)
