package com.alvovan.lib.server.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Whether an album's game is downloaded for offline play.
 */
@Entity(tableName = "AlbumStoreInfo")
class AlbumStoreInfo(
        @PrimaryKey val albumPk: Long,
        val isStoredLocally: Boolean
)
