/*
 * Copies a message's text to the system clipboard as an AnnotatedString, then shows a toast
 * confirming the copy to the user.
 */
package com.norbelia.total.activity

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.norbelia.total.R
import com.norbelia.total.utils.showToast

internal class CopyToClipboard(
    private val clipboardManager: ClipboardManager,
) : (String) -> Unit {
    override fun invoke(content: String) {
        clipboardManager.setText(AnnotatedString(content))
        showToast(R.string.copy_success)
    }
}
