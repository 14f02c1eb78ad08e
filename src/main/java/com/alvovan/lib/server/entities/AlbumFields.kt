/*
 * Room flattens these properties, together with those of the embedded user, into columns of the
 * table that holds the enclosing album, so each column name must be unique there.
 */
package com.alvovan.lib.server.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Ignore
import com.alvovan.lib.enums.CoverTypeEnum

/**
 * An album's own data. Embedded in AlbumStores; categories (ids) are not stored.
 */
class AlbumFields {
    /**
     * Renamed so it does not collide with Album's own pk, which is stored as album_pk.
     */
    @ColumnInfo(name = "fields_pk")
    var pk: Long = 0
    var name: String? = null
    var description: String? = null
    var coverImage: String? = null
    var coverType: CoverTypeEnum? = null
    var shareImage: String? = null
    var pubDate: String? = null
    var status: Int = 0
    var hash: String? = null
    var slug: String? = null
    var originId: String? = null
    var uniqueId: String? = null
    var language: Int = 0
    var languageLocale: String? = null
    var languageAbbrivation: String? = null
    var ageGroup: Int = 0
    var ageGroupText: String? = null
    var category: Int = 0
    var version: Float = 0f
    var playerVersion: Float = 0f
    /**
     * A null user stores null in each of User's columns.
     */
    @Embedded
    var user: User? = null
    @Ignore
    var categories: List<Int>? = null
}
