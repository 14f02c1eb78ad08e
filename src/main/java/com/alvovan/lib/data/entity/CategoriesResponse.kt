/*
 * Gson model whose "data" array becomes the category list, returned by getData and null when
 * absent.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.Category
import com.alvovan.lib.server.responses.BaseResponse

data class CategoriesResponse(
        @SerializedName("data") val list: List<Category>? = null
) : BaseResponse<List<Category>>() {
    override fun getData() = list
}
