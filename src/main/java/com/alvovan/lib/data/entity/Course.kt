/*
 * Gson model of one course, where @SerializedName maps the snake_case JSON keys and
 * CompletedAdapter parses the completed field.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.alvovan.lib.data.network.CompletedAdapter

/**
 * Gson builds these instances without calling the constructor. Non-null fields can still end up
 * null, and defaults such as curriculumBlockedColor = null are not applied when a key is missing.
 */
data class Course(
        val status: String,
        @SerializedName("premium_content")
        val premiumContent: Boolean,
        val title: String,
        @SerializedName("curriculum_color")
        val curriculumColor: String,
        @SerializedName("curriculum_blocked_color")
        val curriculumBlockedColor: String? = null,
        @SerializedName("subject_id")
        val subjectID: Long,
        @SerializedName("curriculum_image")
        val curriculumImage: String,
        @JsonAdapter(CompletedAdapter::class)
        val completed: Completed? = null,
        val minimum: Long,
        @SerializedName("units_count")
        val unitsCount: Long,
        @SerializedName("opened_date")
        val openedDate: String? = null,
        val units: List<Unit>,
        @SerializedName("play_next")
        val playNext: Long,
        val id: Long,
        val subject: String
)
