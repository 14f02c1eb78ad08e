package com.alvovan.lib.activities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A suggested game that was shown; id is the album pk. created is in epoch seconds.
 */
@Entity(tableName = "SeenSuggestion")
data class SeenSuggestion(
        @PrimaryKey val id: String,
        val created: Long = System.currentTimeMillis() / 1000
)
