package com.alvovan.lib.server.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * An album in the server's model form: pk, model name and fields. Embedded in AlbumStores.
 */
class Album {
    @ColumnInfo(name = "album_pk")
    var pk: Long = 0
    var model: String? = null
    @Embedded
    var fields: AlbumFields = AlbumFields()
}
