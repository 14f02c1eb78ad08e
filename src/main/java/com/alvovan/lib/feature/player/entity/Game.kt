package com.alvovan.lib.feature.player.entity

import com.alvovan.lib.server.entities.AlbumStore

/**
 * A playable album: its store entry, its structure and where its files are downloaded from
 * (baseUrl + a file's relative path). pk is the album pk; the other texts are kept only to be
 * stored with it (table AlbumEntity).
 */
data class Game(
    val pk: Long = 0,
    val albumStore: AlbumStore = AlbumStore(),
    val baseUrl: String = "",
    val structure: Structure = Structure(),
    val albumShareImage: String = "",
    val plistUrl: String = "",
    val albumPlayLink: String = "",
    val albumEmbedCode: String = "",
    val siteUrl: String = ""
)
