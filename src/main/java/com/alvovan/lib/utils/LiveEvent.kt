package com.alvovan.lib.utils

/**
 * The same one-off event LiveData under its other name.
 */
typealias LiveEvent<T> = SingleLiveEvent<T>
