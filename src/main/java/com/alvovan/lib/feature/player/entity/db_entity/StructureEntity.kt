/*
 * Mutable structure record holding a list of slide keys, shuffle type, optional music file,
 * settings and an integer version.
 */
package com.alvovan.lib.feature.player.entity.db_entity

import com.alvovan.lib.feature.player.entity.StructureSettings

data class StructureEntity(
    var pk: Long = 0,

    var shuffleType: Int = 0,
    var musicFile: String? = null,
    var settings: StructureSettings = StructureSettings(),
    var slidePkList: List<Long> = emptyList(),

    var version: Int = 0,
)
