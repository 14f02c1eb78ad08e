package com.alvovan.lib.feature.player.entity

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET /store/api/album/{albumId}/structure/.
 */
class AlbumStructureResponse(@SerializedName("data") val game: Game? = null)
