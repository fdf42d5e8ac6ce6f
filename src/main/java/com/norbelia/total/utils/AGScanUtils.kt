package com.norbelia.total.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import com.norbelia.total.R

object AGScanUtils {
    /** Saves bitmap as a PNG in the gallery's Pictures; returns whether it was written. */
    fun saveQRCodeToGallery(context: Context, bitmap: Bitmap): Boolean = runCatching {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "qrcode_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
    }.getOrDefault(false)

    /** Saves the QR code, then opens WeChat so the user can scan it from the gallery. */
    fun saveQRCodeAndOpenWeChat(context: Context, bitmap: Bitmap) {
        if (!saveQRCodeToGallery(context, bitmap)) {
            showToast(R.string.save_failed)
            return
        }
        showToast(R.string.wechat_mp_qrcode_saved)
        val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (intent == null) showToast(R.string.ag_wechat_not_installed)
        else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
