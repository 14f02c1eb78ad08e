package com.alvovan.lib.extensions

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Cuts the value to the given number of decimals, without rounding: 4.999 gives 4.99.
 */
fun Double.truncate(decimals: Int): Double = BigDecimal.valueOf(this).setScale(decimals, RoundingMode.DOWN).toDouble()
