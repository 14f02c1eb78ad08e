package alvovan.kids.learning.games.feature.offer.view

/**
 * The step of the offer flow that the advice video is played for.
 */
enum class VideoLogo {
    SubScreen
}
