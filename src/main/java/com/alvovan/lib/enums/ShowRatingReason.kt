package com.alvovan.lib.enums

import androidx.annotation.StringRes
import com.alvovan.lib.R

/**
 * When the rate-us screen is offered, by the number of completed games; reasonNameRes is shown on
 * the screen and reported with the rating.
 */
enum class ShowRatingReason(val completedGamesCount: Int, @StringRes val reasonNameRes: Int) {
    CompletedGameNumber1(1, R.string.completed_game_number_1);

    companion object {
        /**
         * Null unless the count is one of the counts above.
         */
        fun getRatingReasonAfterCompletingGame(completedGamesCount: Int): ShowRatingReason? =
            values().firstOrNull { it.completedGamesCount == completedGamesCount }
    }
}
