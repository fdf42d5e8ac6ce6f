/*
 * Holds a scene id and a QR URL, each an empty string by default.
 */
package com.norbelia.total.bean

class WeChatScanCreateData(
    val scene_id: String = "",
    val qr_url: String = "",
)
