/*
 * Pairs each featured state with an integer: Off is 0 and On is 1.
 */
package alvovan.kids.learning.games.feature.search

enum class Featured(val serverParam: Int) {
    Off(0),
    On(1)
}
