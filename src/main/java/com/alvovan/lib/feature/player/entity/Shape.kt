package com.alvovan.lib.feature.player.entity

/**
 * An answer area of an activity (table GameShape). filePathRecording1 is played for a right answer
 * (or spoken in Talk mode), filePathRecording2 for a wrong one.
 */
class Shape(
    val path: List<PathPoint> = emptyList(),
    val filePathRecording2: String? = null,
    val filePathRecording1: String? = null,
    val filePathThumb: String? = null,
    val settings: ShapeSettings = ShapeSettings(),
    val pk: Long = 0
)
