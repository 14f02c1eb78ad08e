package com.alvovan.lib.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A learning plan: its courses in order, each holding units that wrap an AlbumStore. Kept whole in
 * one row.
 */
@Entity(tableName = "Curriculums")
data class Curriculum(
        @PrimaryKey val id: Long,
        val title: String,
        val coverImage: String? = null,
        val courses: List<Course>
)
