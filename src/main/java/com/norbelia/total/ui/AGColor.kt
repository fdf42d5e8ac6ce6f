package com.norbelia.total.ui

import androidx.compose.ui.graphics.Color

/** The SDK's fixed colours; Java reads them through the plain getter names. */
@get:JvmName("getCOLOR_333333")
val COLOR_333333 = Color(0xFF333333)

@get:JvmName("getCOLOR_666666")
val COLOR_666666 = Color(0xFF666666)

@get:JvmName("getCOLOR_999999")
val COLOR_999999 = Color(0xFF999999)

@get:JvmName("getCOLOR_WHITE")
val COLOR_WHITE = Color.White

@get:JvmName("getCOLOR_RED")
val COLOR_RED = Color(0xFFE53935)

@get:JvmName("getCOLOR_579647")
val COLOR_579647 = Color(0xFF579647)

@get:JvmName("getCOLOR_WITHDRAW_55C27D")
val COLOR_WITHDRAW_55C27D = Color(0xFF55C27D)
