/*
 * Carries the next action after a player, plus an optional rating screen and reason that both
 * default to null.
 */
package com.alvovan.lib.data.source

import com.alvovan.lib.enums.NextActionAfterPlayer
import com.alvovan.lib.enums.RatingScreenType
import com.alvovan.lib.enums.ShowRatingReason

class RateUsParams constructor(val action: NextActionAfterPlayer,
                               val screen: RatingScreenType? = null,
                               val ratingReason: ShowRatingReason? = null)
