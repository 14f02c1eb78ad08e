/*
 * Mutable activity record holding linked shape keys, settings, recording length and optional
 * paths.
 */
package com.alvovan.lib.feature.player.entity.db_entity

import com.alvovan.lib.feature.player.entity.ActivitySettings

/**
 * Settings alone has no default, so every caller must pass it.
 */
data class ActivityEntity(
    var recordingDuration: Double = 0.0,
    var filePathIntroRecording: String? = null,
    var extendedInfo: String? = null,

    var shapePkList: List<Long> = emptyList(),
    var pk: Long = 0,

    var settings: ActivitySettings,
    var folderPath: String = "",
)
