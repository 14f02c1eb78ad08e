package alvovan.kids.learning.games.player.core.params

/**
 * Whether a shape's answer is spoken (Talk), typed (Type) or neither.
 */
enum class TalkOrTypeMode {
    None, Talk, Type
}
