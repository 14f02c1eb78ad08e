package alvovan.kids.learning.games.player.viewmodel

import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Builds the learning report of one play of a game from the slide scores reported during it.
 * "score" is the share of right answers in percent, 100 when nothing was asked.
 */
object JsonReportFactory {

    private class ReportedScore(val time: Long, val score: SlideScore)

    private val reportedScores = mutableListOf<ReportedScore>()

    /**
     * Keeps a copy, so later answers on the slide do not change what was reported.
     */
    fun slideScored(score: SlideScore) = synchronized(reportedScores) {
        reportedScores.add(ReportedScore(System.currentTimeMillis(), score.copy()))
    }

    /**
     * The report of the play of game that started at startTime (ms); the scores it used are dropped.
     */
    fun create(game: Game, startTime: Long): JsonObject {
        val albumPk = game.albumStore.album.pk
        val played = synchronized(reportedScores) {
            val ofGame = reportedScores.filter { it.score.albumPk == albumPk }
            reportedScores.removeAll(ofGame)
            ofGame.filter { it.time >= startTime }
        }
        // The last score reported for each slide counts.
        val slideScores = played.associateBy { it.score.slidePk }.values.map { it.score }.sortedBy { it.slideIndex }
        val right = slideScores.sumOf { it.correctAnswers }
        val answers = right + slideScores.sumOf { it.wrongAnswers }
        return JsonObject().apply {
            addProperty("score", if (answers == 0) 100 else right * 100 / answers)
            addProperty("startTime", startTime)
            addProperty("endTime", System.currentTimeMillis())
            addProperty("slidesCount", game.structure.slides.size)
            add("slides", JsonArray().apply {
                slideScores.forEach { score ->
                    add(JsonObject().apply {
                        addProperty("slidePk", score.slidePk)
                        addProperty("slideIndex", score.slideIndex)
                        addProperty("correctAnswers", score.correctAnswers)
                        addProperty("wrongAnswers", score.wrongAnswers)
                    })
                }
            })
        }
    }
}
