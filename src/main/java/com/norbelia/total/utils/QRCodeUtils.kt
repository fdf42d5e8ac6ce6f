/*
 * Renders text as a QR bitmap on the Default dispatcher and turns any encoder or bitmap failure
 * into null.
 */
package com.norbelia.total.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object QRCodeUtils {
    /** Draws text as a black-on-white QR code of width × height pixels; null if it cannot. */
    suspend fun generateQRCodeAsync(text: String, width: Int, height: Int): Bitmap? = withContext(Dispatchers.Default) {
        runCatching {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to 1))
            // The pixels fill row by row, so index i is column i % width of row i / width. For a
            // width of 480, i = 481 is column 1 of row 1.
            val pixels = IntArray(width * height) { i -> if (matrix[i % width, i / width]) Color.BLACK else Color.WHITE }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        }.getOrNull()
    }
}
