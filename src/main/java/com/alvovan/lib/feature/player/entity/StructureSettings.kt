package com.alvovan.lib.feature.player.entity

/**
 * Stored as the embedded columns of AlbumStructure.
 */
class StructureSettings(
    val disableEditing: Boolean = false,
    val quizModeEnabled: Boolean = false,
    val globalTimeLimit: Double = 0.0,
    val globalLivesLimit: Int = 0,
    val activityTimeLimit: Double = 0.0
)
