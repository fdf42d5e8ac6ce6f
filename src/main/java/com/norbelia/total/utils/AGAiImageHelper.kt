package com.norbelia.total.utils

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Turns a picture the user attached into the data URL an AI chat message carries. */
object AGAiImageHelper {
    fun bitmapToBase64(bitmap: Bitmap): String? {
        val out = ByteArrayOutputStream()
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)) return null
        return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
