package com.alvovan.lib.managers.event

import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SlideEndReason

/**
 * Analytics of one game in the player: start, slides and end.
 */
interface PlayerEvents {
    /**
     * Why the game ended; null until it is set.
     */
    var endReason: GameEndReason?

    fun trackGameStarted()

    fun onGameEnded(slidesFinished: Int, totalScore: Int)

    fun slidePresented(slideIndex: Int, engineType: String, isHoudini: Boolean, shapesCount: Int)

    fun slideEnded(reason: SlideEndReason)
}
