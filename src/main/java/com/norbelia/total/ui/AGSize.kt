package com.norbelia.total.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An empty square of the given size in dp: a gap between the items of a row or a column. */
@Composable
fun SizeBox(dp: Int) = Spacer(Modifier.size(dp.dp))
