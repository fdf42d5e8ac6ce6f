/*
 * Offers a single-choice picker: a text button with a drop-down arrow that opens a menu of the
 * options.
 */
package com.norbelia.total.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** A drop-down picker: shows [selected]; a tap lists [options] and a pick goes to [onSelect]. */
@Composable
fun AGSelect(options: List<String>, selected: String, onSelect: (String) -> Unit) {
    // Only the menu's open state lives here; the caller holds the chosen value and must pass the
    // new pick back as selected.
    var expanded by remember { mutableStateOf(false) }
    Box {
        TextButton(onClick = { expanded = true }) {
            Text(selected)
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each item closes the menu before reporting its pick; an empty options list opens an
            // empty menu.
            options.forEach { option ->
                DropdownMenuItem(text = { Text(option) }, onClick = {
                    expanded = false
                    onSelect(option)
                })
            }
        }
    }
}
