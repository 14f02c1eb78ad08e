package com.alvovan.lib.feature.player.entity

/**
 * A question or puzzle round of a slide, with its intro recording and its shapes.
 */
class Activity(
    val pk: Long = 0,
    val recordingDuration: Double = 0.0,
    val filePathIntroRecording: String? = null,
    val extendedInfo: String? = null,
    val folderPath: String = "",
    val settings: ActivitySettings = ActivitySettings(),
    val shapes: List<Shape> = emptyList()
)
