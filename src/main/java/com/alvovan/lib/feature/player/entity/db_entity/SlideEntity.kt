/*
 * Mutable slide record with optional file paths, engine type, linked activity keys, layers and a
 * hidden flag.
 */
package com.alvovan.lib.feature.player.entity.db_entity

import com.alvovan.lib.feature.player.entity.Layer

/**
 * All fields have defaults, allowing a no-argument constructor.
 */
data class SlideEntity(
    var filePathImageThumb: String? = null,
    var filePath: String? = null,
    var filePathImage: String? = null,
    var pk: Long = 0,
    var engineType: String = "",
    var activityPkList: List<Long> = emptyList(),

    var hidden: Boolean = false,
    var layers: List<Layer> = emptyList(),
)
