package com.alvovan.lib.enums

import com.google.gson.annotations.SerializedName

/**
 * Kind of an album's cover. The server sends the ordinal, as room.Converter stores it, so new
 * constants go last.
 */
enum class CoverTypeEnum {
    @SerializedName("0")
    Image,
    @SerializedName("1")
    Gif
}
