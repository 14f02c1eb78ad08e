package alvovan.kids.learning.games.data.entity

/**
 * What the library's auto-scroll ticker does next.
 */
sealed class AutoScrollAction {

    object Stop : AutoScrollAction()

    class Scroll(val direction: Direction) : AutoScrollAction()

    enum class Direction { TO_LEFT, TO_RIGHT }
}
