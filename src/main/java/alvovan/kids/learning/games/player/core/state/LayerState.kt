package alvovan.kids.learning.games.player.core.state

/**
 * What a layer view shows: Init sets it up once, Show and Hide change it afterwards.
 */
sealed class LayerState {
    data class Init(val isVisible: Boolean, val animationPlaying: Boolean, val loop: Boolean) : LayerState()

    object Hide : LayerState()

    data class Show(val animationPlaying: Boolean, val loop: Boolean) : LayerState()
}
