/*
 * Picks the image to send as Base64 text. An in-memory bitmap wins over a picked URI, and the
 * result is null when neither is set.
 */
package com.norbelia.total.utils

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.activity.uriToBase64

fun AiImageBase64DataUrl(activity: FragmentActivity, currentBitmap: MutableState<Bitmap?>, currentImageUri: MutableState<Uri?>): String? {
    if (currentBitmap.value != null) {
        return AGAiImageHelper.bitmapToBase64(currentBitmap.value!!)
    }
    if (currentImageUri.value != null) {
        return uriToBase64(activity, currentImageUri.value!!)
    }
    return null
}
