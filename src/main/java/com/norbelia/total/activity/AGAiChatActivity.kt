/*
 * The AI chat page: a conversation with the selected model, streamed answer by answer, whose rows
 * (ChatMessageItem) copy, share, regenerate and edit, with an image attachment sent as Base64.
 */
package com.norbelia.total.activity

import android.net.Uri
import android.util.Base64
import androidx.fragment.app.FragmentActivity

/** A model the chat page offers, by its id "vendor/name". */
data class Model(val id: String? = null)

/** Reads a picked picture into a data URL; null when it cannot be read. */
fun uriToBase64(activity: FragmentActivity, uri: Uri): String? {
    val bytes = runCatching { activity.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull() ?: return null
    val type = activity.contentResolver.getType(uri) ?: "image/jpeg"
    return "data:$type;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
}
