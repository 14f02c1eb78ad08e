/*
 * Gson model for a response whose "data" field holds the combined data, returned by getData.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.responses.BaseResponse

data class AlbumAndCourseResponse(
        @SerializedName("data") val modelBaseData: ModelBaseCombinedData? = null
) : BaseResponse<ModelBaseCombinedData>() {
    override fun getData() = modelBaseData
}
