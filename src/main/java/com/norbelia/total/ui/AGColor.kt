package com.norbelia.total.ui

import androidx.compose.ui.graphics.Color

val COLOR_579647 = Color(0xFF579647)
val COLOR_WHITE = Color(0xFFFFFFFF)
val COLOR_333333 = Color(0xFF333333)
