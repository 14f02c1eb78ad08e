package com.alvovan.lib.feature.player.entity.db_entity

/**
 * The stored row of a Game (table AlbumEntity); structureId points to its AlbumStructure row.
 */
data class GameEntity(
    var pk: Long = 0,
    var albumStorePk: Long = 0,
    var albumShareImage: String = "",
    var plistUrl: String = "",
    var albumPlayLink: String = "",
    var albumEmbedCode: String = "",
    var baseUrl: String = "",
    var structureId: Long = 0,
    var siteUrl: String = "",
)
