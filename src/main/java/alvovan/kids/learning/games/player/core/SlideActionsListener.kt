package alvovan.kids.learning.games.player.core

/**
 * Every callback defaults to a no-op, so implementations override only the events they handle.
 */
interface SlideActionsListener {
    open fun slideCompleted() { }
    open fun videoCompleted() { }
    open fun slideTapped(x: Float, y: Float, touchedLayers: List<Boolean>) { }
    open fun puzzlePieceStartMoving(shapePieceSoundPath: String?) { }
    open fun puzzlePieceComplete(index: Int) { }
    open fun puzzlePieceWrong(shapePieceSoundPath: String?) { }
    open fun stopInstruction() { }
    open fun activityTapped(tappedIndices: List<Int>, x: Float, y: Float) { }
    open fun playRightAnswerSound() { }
    open fun playWrongAnswerSound() { }
    open fun activityLoaded() { }
}
