package com.alvovan.lib.utils

/**
 * a / b as a float, 0 when b is 0.
 */
fun fDiv(a: Int, b: Int): Float = if (b == 0) 0f else a.toFloat() / b
