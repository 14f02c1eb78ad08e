/*
 * Gson reads a single learning plan from the response's data field.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName

class CurriculumResponse(
        @SerializedName("data") val curriculum: Curriculum
)
