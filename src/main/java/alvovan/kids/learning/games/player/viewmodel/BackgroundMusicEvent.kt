package alvovan.kids.learning.games.player.viewmodel

/**
 * A change to the background music.
 */
sealed class BackgroundMusicEvent {
    data class SetVolume(val volume: Float) : BackgroundMusicEvent()

    object Stop : BackgroundMusicEvent()
}
