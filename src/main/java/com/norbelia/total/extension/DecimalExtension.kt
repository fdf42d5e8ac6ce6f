package com.norbelia.total.extension

import java.math.BigDecimal
import java.math.RoundingMode

/** The value rounded half-up to two decimal places, e.g. 0.949999 → 0.95. */
fun Float.roundToTwoDecimalPlaces(): Float = BigDecimal(toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
