package com.alvovan.lib.feature.player.entity

/**
 * The content of a game: its slides in play order and the background music file.
 */
class Structure(
    val pk: Long = 0,
    val shuffleType: Int = 0,
    val musicFile: String? = null,
    val version: Int = 0,
    val settings: StructureSettings = StructureSettings(),
    val slides: List<Slide> = emptyList()
)
