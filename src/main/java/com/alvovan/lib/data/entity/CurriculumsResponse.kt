/*
 * Gson reads the learning plan tiles from data; null when data is absent.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName

class CurriculumsResponse(
        @SerializedName("data") val curriculums: List<CurriculumMetadata>? = null
)
