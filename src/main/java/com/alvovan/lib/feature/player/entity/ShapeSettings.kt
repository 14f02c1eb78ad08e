package com.alvovan.lib.feature.player.entity

/**
 * talkOrType is "talk", "type" or absent for a plain shape.
 */
class ShapeSettings(val talkOrType: String? = null) {
    /**
     * null when the shape has no talk or type mode, true for Talk, false for Type.
     */
    fun isUsingSpeakingMode(): Boolean? = when (talkOrType) {
        "talk" -> true
        "type" -> false
        else -> null
    }
}
