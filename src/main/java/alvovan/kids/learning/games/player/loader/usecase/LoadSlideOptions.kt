package alvovan.kids.learning.games.player.loader.usecase

/**
 * Which slides of a game to load: all of them (a download), or the given slide indices.
 */
sealed class LoadSlideOptions {
    object AllSlides : LoadSlideOptions()

    class SelectedSlides(val slides: List<Int>) : LoadSlideOptions()
}
