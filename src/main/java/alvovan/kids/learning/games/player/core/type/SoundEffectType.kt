package alvovan.kids.learning.games.player.core.type

/**
 * A sound an interactor asks for. onComplete is called with true when the sound has played to its
 * end and with false when it could not be played or was stopped.
 */
sealed class SoundEffectType(val onComplete: ((Boolean) -> Unit)? = null) {
    object Stop : SoundEffectType()

    // A layer's own sound, played beside the other effects.
    class CustomLayerSound(val filePath: String, onComplete: ((Boolean) -> Unit)? = null) : SoundEffectType(onComplete)

    // A sound file of the game.
    class CustomSound(val filePath: String, callback: ((Boolean) -> Unit)? = null) : SoundEffectType(callback)

    class GenericActionCompleted(callback: ((Boolean) -> Unit)? = null) : SoundEffectType(callback)

    class GenericActionFailed(callback: ((Boolean) -> Unit)? = null) : SoundEffectType(callback)

    class GenericPuzzleCompleted(callback: ((Boolean) -> Unit)? = null) : SoundEffectType(callback)

    class GenericPuzzleDragIn(callback: ((Boolean) -> Unit)? = null) : SoundEffectType(callback)

    class GenericPuzzleDragOut(callback: ((Boolean) -> Unit)? = null) : SoundEffectType(callback)
}
