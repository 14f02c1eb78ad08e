package com.alvovan.lib.server

import com.alvovan.lib.server.responses.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The app's remote configuration. Its payload is read both as data and as dataResponse.
 */
class ConfigurationsResponse(
        @SerializedName("data") val dataResponse: Data? = null
) : BaseResponse<Data>() {

    override fun getData() = dataResponse

    /**
     * Fills data.categoriesFlattened with every category of the tree, parents before their
     * subcategories.
     */
    fun flattenCategories() {
        dataResponse?.let { data ->
            data.categoriesFlattened = data.categories.orEmpty().flatMap { it.withSubcategories() }
        }
    }
}
