package alvovan.kids.learning.games.player.core.params

/**
 * backgroundPath is the absolute path of the slide's background image file.
 */
data class BackgroundParams(val backgroundPath: String)
