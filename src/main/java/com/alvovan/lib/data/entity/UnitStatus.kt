package com.alvovan.lib.data.entity

enum class UnitStatus(val value: String) {
    Closed("closed"),
    Opened("opened"),
    Played("played"),
    Passed("passed");

    /**
     * Matching is exact and case-sensitive, so "Opened" or " opened" deserializes to Closed;
     * serialize returns the lowercase value.
     */
    companion object: SerializableEnum<UnitStatus> {

        // Unknown values fall back to Closed
        override fun String.deserialize(): UnitStatus =
            when (this) {
                Closed.value -> UnitStatus.Closed
                Opened.value -> Opened
                Passed.value -> Passed
                Played.value -> Played
                else -> Closed
            }

        override fun UnitStatus.serialize(): String =
            value

        // The call form UnitStatus.deserialize(text); its JVM name differs from the extension's.
        @JvmName("deserializeValue")
        fun deserialize(value: String): UnitStatus = value.deserialize()
    }
}
