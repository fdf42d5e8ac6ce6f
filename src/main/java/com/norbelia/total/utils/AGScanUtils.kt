package com.norbelia.total.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import com.norbelia.total.R
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.norbelia.total.net.JustOneNet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AGScanUtils {
    /** Whether the app asks for the camera, which scanning needs. */
    fun isCameraPermissionDeclared(activity: Activity): Boolean =
        activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.contains(Manifest.permission.CAMERA) == true

    /**
     * Confirms a scan login shown on another device: the scanned code's ticket is approved for
     * the logged-in user. The code is typed in, since no camera scanner ships with the SDK.
     */
    fun startScan(activity: Activity) {
        InputDialog(activity.getString(R.string.ag_scan_entry_title), "", activity.getString(R.string.ok), activity.getString(R.string.cancel))
            .setOkButton { _, _, scanned ->
                val ticket = Uri.parse(scanned.trim()).getQueryParameter("ticket") ?: scanned.trim()
                CoroutineScope(Dispatchers.Main).launch {
                    runCatching { JustOneNet.post<Any>("/v2/login/app/scan/confirm", mapOf("ticket" to ticket, "action" to "authorized")) }
                        .onSuccess { if (it.isSuccess) showToast(R.string.login_success) else showToast(it.message) }
                        .onFailure { showToast(it.message.orEmpty()) }
                }
                false
            }.show()
    }

    /** Shows the logged-in user's own QR code. */
    fun showAccountQRCode(activity: Activity) {
        val user = AGV2UserUtils.getLoginParams() ?: return
        CoroutineScope(Dispatchers.Main).launch {
            val bitmap = QRCodeUtils.generateQRCodeAsync("anguo://user?id=${user.user_id}", 480, 480) ?: return@launch
            val image = ImageView(activity).apply { setImageBitmap(bitmap) }
            MessageDialog.build()
                .setTitle(activity.getString(R.string.ag_scan_my_qrcode))
                .setMessage(user.nickname)
                .setCustomView(object : OnBindView<MessageDialog>(image) {
                    override fun onBind(dialog: MessageDialog, v: View) {}
                })
                .setOkButton(activity.getString(R.string.ok))
                .show()
        }
    }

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
        AGLoginUtils.openWeChatApp(context)
    }
}
