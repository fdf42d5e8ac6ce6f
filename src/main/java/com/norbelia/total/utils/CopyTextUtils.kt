package com.norbelia.total.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.norbelia.total.R

object CopyTextUtils {
    /** Puts the text on the clipboard. */
    fun copyTextToBoard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /** Puts the text on the clipboard and says so. */
    fun copyTextToBoardAndShowOk(activity: Context, text: String) {
        copyTextToBoard(activity, text)
        showToast(R.string.copy_success)
    }
}
