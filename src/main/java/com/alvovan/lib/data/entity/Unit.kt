/*
 * Gson-mapped data class for one course unit; snake_case JSON keys map to the fields marked
 * @SerializedName.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.entities.AlbumStore

/**
 * Only status is mutable, and it is held as raw text rather than a UnitStatus.
 */
data class Unit(
    var status: String,
    val description: String,
    @SerializedName("type_id") val typeID: Long,
    val image: String,
    val title: String,
    @SerializedName("album_id") val albumID: Long,
    val maximum: Long,
    @SerializedName("unit_id") val unitID: Long,
    val albumStore: AlbumStore,
    val minimum: Long,
    @SerializedName("course_id") val courseID: Long,
    val type: String,
    val id: Long)
