/*
 * Gson model for a permission's remaining quantity and hours, which toOldPermission converts into
 * the repository Permission carrying the same product and counts.
 */
package com.alvovan.lib.server.entities

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.repository.model.Permission

data class NewPermission(

        @SerializedName("remaining_quantity")
        var remainingQuantity: Int = 0,
        @SerializedName("remaining_hours")
        var remainingHours: Int = 0,
        var product: String = ""
){

        fun toOldPermission(): Permission {
                return Permission(
                        product = product,
                        remainingQuantity =  remainingQuantity,
                        remainingHours = remainingHours
                )
        }
}
