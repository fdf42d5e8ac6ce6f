/*
 * Decodes a thumbnail into caller-held state, either from an inline base64 data URI or from a
 * content or file URI. The work runs on whatever dispatcher the caller uses, because the function
 * never switches context.
 */
package com.norbelia.total.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState

// Handles base64 data URIs and content/file URIs; other sources and decode failures leave the bitmap unchanged
internal suspend fun loadThumbnailBitmap(
    imageUrl: String,
    context: android.content.Context,
    bitmap: MutableState<Bitmap?>,
) {
    try {
        when {
            imageUrl.startsWith("data:image") -> {
                // The header before the first comma is dropped. If there is no comma,
                // substringAfter returns the whole string and all of it is decoded.
                val base64 = imageUrl.substringAfter(",")
                val imageBytes = android.util.Base64.decode(base64, android.util.Base64.DEFAULT)
                bitmap.value = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            }

            imageUrl.startsWith("content://") || imageUrl.startsWith("file://") -> {
                val uri = android.net.Uri.parse(imageUrl)
                // openInputStream can return null, and then nothing is set. use closes the stream
                // even if decoding throws.
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    bitmap.value = BitmapFactory.decodeStream(inputStream)
                }
            }
        }
    } catch (e: Exception) {
    }
}
