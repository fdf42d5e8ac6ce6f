/*
 * Opens the system share sheet so another app can receive a message's plain text.
 */
package com.norbelia.total.activity

import android.content.Intent

internal class ShareText(
    private val context: android.content.Context,
) : (String) -> Unit {
    override fun invoke(content: String) {
        // ACTION_SEND with EXTRA_TEXT and a text/plain type lets any app that accepts shared text
        // appear as a target.
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, content)
            type = "text/plain"
        }
        // The chooser shows the picker with a default title because none is passed.
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }
}
