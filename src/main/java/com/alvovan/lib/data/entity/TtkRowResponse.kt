/*
 * Gson reads the library page's rows from data; null when data is absent.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName

class TtkRowResponse(
        @SerializedName("data") val list: List<TtkRow>? = null
)
