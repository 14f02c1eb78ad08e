package com.alvovan.lib.feature.player.entity

/**
 * One slide. engineType names its engine (see EngineType); filePathImage is its background and
 * filePath the slide's media (a video for the Video engine). All paths are relative to the game.
 */
class Slide(
    val pk: Long = 0,
    val engineType: String = "",
    val filePath: String? = null,
    val filePathImage: String? = null,
    val filePathImageThumb: String? = null,
    val hidden: Boolean = false,
    val layers: List<Layer> = emptyList(),
    val activities: List<Activity> = emptyList()
)
