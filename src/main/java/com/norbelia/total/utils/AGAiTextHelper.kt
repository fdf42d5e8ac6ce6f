/*
 * Opens a bottom-sheet dialog with Compose content that produces replacement text, then applies
 * it. The EditText overloads capture the selection before showing the dialog and pass in either
 * the selected slice or the whole text. On apply, they splice the replacement back into that
 * range, move the cursor after it and show a toast. The String overloads build and show the
 * dialog, and both apply and close dismiss it. Overloads that take a defaultPrompt just wrap it in
 * a config.
 */
package com.norbelia.total.utils

import android.view.View
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.math.max
import kotlin.math.min

object AGAiTextHelper {
    fun showOptimizeDialog(activity: FragmentActivity, text: EditText, config: AGAiTextConfig = AGAiTextConfig()) {
        val selectionStart = text.selectionStart
        val selectionEnd = text.selectionEnd
        // A selection counts only when it is non-empty and both ends are valid; otherwise the
        // whole text is used.
        val hasSelection = selectionStart != selectionEnd && selectionStart >= 0 && selectionEnd >= 0
        val selectedText = if (hasSelection) {
            // The ends can be reversed when selecting backwards; for example, start 8 and end 3
            // give the range 3..8.
            val start = min(selectionStart, selectionEnd)
            val end = max(selectionStart, selectionEnd)
            text.text?.subSequence(start, end)?.toString() ?: ""
        } else {
            text.text?.toString() ?: ""
        }
        showOptimizeDialog(activity, selectedText, config) { replacement ->
            if (hasSelection) {
                val start = min(selectionStart, selectionEnd)
                val end = max(selectionStart, selectionEnd)
                text.text?.replace(start, end, replacement)
                // Replacing 3..8 with a 10-character string puts the cursor at 13; the length
                // check keeps setSelection within the text.
                val cursorPos = start + replacement.length
                if (cursorPos <= (text.text?.length ?: 0)) {
                    text.setSelection(cursorPos)
                }
            } else {
                // Without a selection the whole text is replaced and the cursor goes to its end.
                text.setText(replacement)
                text.setSelection(replacement.length)
            }
            showToast(R.string.ai_optimize_applied)
        }
    }

    fun showOptimizeDialog(activity: FragmentActivity, text: EditText, defaultPrompt: String) {
        showOptimizeDialog(activity, text, AGAiTextConfig(defaultPrompt = defaultPrompt))
    }

    fun showOptimizeDialog(activity: FragmentActivity, originalText: String, config: AGAiTextConfig = AGAiTextConfig(), onApply: (String) -> Unit) {
        BottomDialog.build()
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.layout_compose_empoty) {
                override fun onBind(dialog: BottomDialog?, v: View) {
                    val composeView = v.findViewById<ComposeView>(R.id.compose_view)
                    composeView.setContent {
                        AGThemeCompose {
                            AiOptimizeBottomSheetContent(
                                activity = activity,
                                originalText = originalText,
                                config = config,
                                onClose = { dialog?.dismiss() },
                                onApply = { replacement ->
                                    onApply(replacement)
                                    dialog?.dismiss()
                                },
                            )
                        }
                    }
                }
            })
            .setAllowInterceptTouch(false)
            .show()
    }

    fun showOptimizeDialog(activity: FragmentActivity, originalText: String, defaultPrompt: String, onApply: (String) -> Unit) {
        showOptimizeDialog(activity, originalText, AGAiTextConfig(defaultPrompt = defaultPrompt), onApply)
    }
}
