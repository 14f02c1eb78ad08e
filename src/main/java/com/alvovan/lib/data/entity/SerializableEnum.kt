package com.alvovan.lib.data.entity

/**
 * Companion of an enum that is sent as text.
 */
interface SerializableEnum<T> {
    fun String.deserialize(): T

    fun T.serialize(): String
}
