package com.alvovan.lib.repository.model

import com.google.gson.annotations.SerializedName

/**
 * A product the account may use, as the server grants it.
 */
data class Permission(
        val product: String,
        @SerializedName("remaining_quantity")
        val remainingQuantity: Int,
        @SerializedName("remaining_hours")
        val remainingHours: Int
)
