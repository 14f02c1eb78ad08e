package com.alvovan.lib.repository

import android.content.Context
import com.alvovan.lib.server.entities.AlbumStore

/**
 * What the player reports about a game: its start, its results, and sharing it.
 */
interface PlayGameRepository {
    fun share(context: Context, albumStore: AlbumStore?)

    fun postResults(albumStore: AlbumStore?, score: String, courseId: String?, curriculumId: String?, skipGame: Boolean)

    fun startGame(storePk: String?, courseId: String?, curriculumId: String?)
}
