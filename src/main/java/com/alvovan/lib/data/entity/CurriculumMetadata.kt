package com.alvovan.lib.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alvovan.lib.server.entities.ModelBase
import com.google.gson.annotations.SerializedName

/**
 * A learning plan as a tile of a list. sorting is its position in the server's list.
 */
@Entity(tableName = "CurriculumMetadata")
class CurriculumMetadata(
        @PrimaryKey val id: Long,
        val name: String,
        @SerializedName("coverImage") val cover: String? = null,
        var sorting: Int = 0
) : ModelBase() {

    override fun getGameName(): String = name

    override fun getCoverImage(): String = cover ?: ""

    // Its tile is found by the plan's id.
    override fun getAlbumPk(): Long = id
}
