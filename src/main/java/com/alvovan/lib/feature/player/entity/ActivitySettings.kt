package com.alvovan.lib.feature.player.entity

/**
 * advance: the slide counts as touched from the start. linkToPage: the slide index that
 * completing this slide jumps to, or null for the next one.
 */
class ActivitySettings(
    val advance: Boolean = false,
    val linkToPage: Int? = null
)
