package alvovan.kids.learning.games.feature.offer.view

import alvovan.kids.learning.games.feature.core.SizeAwareTextView

/**
 * The offer screen's name for its auto-sized price labels.
 */
typealias AutoResizedTextView = SizeAwareTextView
