package com.alvovan.lib.feature.player.entity.db_entity

data class SlideScore(
    var slidePk: Long,
    var albumPk: Long,
    var slideIndex: Int,
    var correctAnswers: Int,
    var wrongAnswers: Int
){
    // Drops of puzzle pieces; not a column of SlideProgress.
    var interactionCount: Int = 0

    /**
     * Both return the old count: from 3, they return 3 and store 4.
     */
    fun incrementCorrectAnswers() = correctAnswers++
    fun incrementWrongAnswers() = wrongAnswers++
}
