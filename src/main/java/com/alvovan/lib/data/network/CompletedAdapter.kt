package com.alvovan.lib.data.network

import com.alvovan.lib.data.entity.Completed
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads Course.completed whatever its JSON form (object, text, number or boolean); JSON null
 * stays null.
 */
class CompletedAdapter : JsonDeserializer<Completed> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Completed? =
        if (json.isJsonNull) null else Completed()
}
