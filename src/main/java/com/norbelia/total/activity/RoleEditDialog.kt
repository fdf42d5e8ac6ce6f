/*
 * The chat page's edit dialog: a text field holding a message's content, with a row of role
 * presets above it that fill the field with their description.
 */
package com.norbelia.total.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R

/**
 * Being a data class, two presets compare equal when both their name and description match.
 */
data class RolePreset(val name: String, val description: String)

/**
 * Nothing leaves the dialog while the user edits. Typing and preset taps change only the local
 * text state. Save hands the current text to onConfirm, while Cancel or a dismiss request calls
 * onDismiss without it.
 */
@Composable
internal fun RoleEditDialog(
    initialContent: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    /**
     * remember reads initialContent only on first composition, so the typed text survives
     * recompositions, and a later initialContent does not reset the field while the dialog stays
     * shown.
     */
    val text = remember { mutableStateOf(initialContent) }
    /**
     * The list is rebuilt on every recomposition from string resources, so the three presets keep
     * this order and follow the current language.
     */
    val presets = listOf(
        RolePreset(stringResource(R.string.ai_role_assistant), stringResource(R.string.ai_role_assistant_desc)),
        RolePreset(stringResource(R.string.ai_role_translator), stringResource(R.string.ai_role_translator_desc)),
        RolePreset(stringResource(R.string.ai_role_writer), stringResource(R.string.ai_role_writer_desc)),
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.ai_chat_edit)) },
        text = {
            Column {
                // The row scrolls sideways above the field, and only the visible presets are
                // composed.
                LazyRow(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
                    // The key lambda reads each preset's name, and the content type is derived
                    // from the preset at that index.
                    items(
                        presets.size,
                        RoleEditDialogItemKey({ (it as RolePreset).name }, presets),
                        { index -> RoleEditDialogContentType(presets[index]) },
                    ) { index ->
                        val preset = presets[index]
                        // The click handler is built from the preset and the same state the field
                        // shows, so a tap can change the field's text. Because padding comes after
                        // clickable, the padded area is part of the tap target.
                        Column(Modifier.clickable(onClick = ApplyPresetDescription(preset, text)).padding(vertical = 6.dp)) {
                            RolePresetItemContent(preset, text)
                        }
                    }
                }
                // Each edit is written straight back into text. The fixed 160dp height keeps long
                // content inside the field.
                OutlinedTextField(
                    value = text.value,
                    onValueChange = { text.value = it },
                    modifier = Modifier.fillMaxWidth().height(160.dp),
                )
            }
        },
        confirmButton = { TextButton(onClick = { onConfirm(text.value) }) { Text(stringResource(R.string.ai_chat_save)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ui_cancel)) } },
    )
}
