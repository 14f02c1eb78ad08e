/*
 * Gson maps the answer's "data" field to the album's store entry.
 */
package com.alvovan.lib.server.responses

import com.alvovan.lib.server.entities.AlbumStore
import com.google.gson.annotations.SerializedName

class AlbumDetailsResponse(
        @SerializedName("data") val details: AlbumStore
)
