package com.norbelia.total.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A blank square gap of [size] dp, used between texts in a row or a column. */
@Composable
fun SizeBox(size: Int) {
    Spacer(Modifier.size(size.dp))
}
