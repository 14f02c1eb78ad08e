package alvovan.kids.learning.games.player.viewmodel

/**
 * What the player needs of the whole game before its first slide: the slide count and the
 * background music (a file bundled in the assets), if any.
 */
data class AlbumMetadata(val slidesCount: Int, val musicFilePath: String?) {
    // Music plays softly under the slides' own sounds.
    val defaultMusicVolume: Float = 0.3f
}
