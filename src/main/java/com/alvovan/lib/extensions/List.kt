package com.alvovan.lib.extensions

/**
 * A random element, or null for an empty list.
 */
fun <T> List<T>.randomElement(): T? = randomOrNull()
