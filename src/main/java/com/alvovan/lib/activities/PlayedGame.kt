package com.alvovan.lib.activities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A game the user played, kept a week as history for the market page's suggestions. created is
 * in epoch seconds.
 */
@Entity(tableName = "PlayedGame")
data class PlayedGame(
        @PrimaryKey(autoGenerate = true) val id: Long? = null,
        val albumId: String?,
        val duration: Long? = null,
        val completed: Boolean? = null,
        val created: Long? = System.currentTimeMillis() / 1000
)
