package com.alvovan.lib.feature.player.enums

/**
 * Interactive types, which are specific for the loop mode
 */
enum class InteractiveLoopType {
    PlayOnLoad,
    PlayOnTapAndLoop,
    PlayOnTapAndStop,
    PlayOnLoadOnce;

    /**
     * Only the on-load types play without a tap; the others need one.
     */
    fun isInteractive(): Boolean {
        return when (this) {
            PlayOnLoad,
            PlayOnLoadOnce -> false
            else -> true
        }
    }
}
