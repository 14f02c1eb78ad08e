package com.alvovan.lib.data.entity

import com.alvovan.lib.server.entities.ModelBase
import com.google.gson.annotations.SerializedName

/**
 * Items of mixed kinds; ModelBase's deserializer picks each item's class by its modelName.
 */
class ModelBaseResponse(
        @SerializedName("data") val list: List<ModelBase>? = null
)
