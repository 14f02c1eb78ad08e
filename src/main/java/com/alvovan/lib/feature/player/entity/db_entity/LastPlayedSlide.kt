/*
 * Album key plus slide index; only the album key can change.
 */
package com.alvovan.lib.feature.player.entity.db_entity

data class LastPlayedSlide(
    var albumPk: Long,
    val slideIndex: Int
)
