package com.alvovan.lib.server.entities

import androidx.room.ColumnInfo
import androidx.room.Ignore

/**
 * An author as the store shows it. Embedded in AlbumStores, so every field is a column there.
 */
class User {
    var userPk: Long? = null
    var userName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var picture: String? = null
    var bio: String? = null
    var coverPhoto: String? = null
    var facebookId: Long? = null
    var playsCount: Int? = null
    @ColumnInfo(name = "user_rank")
    var rank: Int? = null
    var token: String? = null
    var oldToken: String? = null
    var newToken: String? = null
    var isFollowed: Boolean? = null
    var certified: Boolean? = null

    /**
     * First and last name, whichever are known, joined by a space.
     */
    @get:Ignore
    val fullName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ")
}
