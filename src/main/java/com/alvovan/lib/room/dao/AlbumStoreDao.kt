package com.alvovan.lib.room.dao

import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AlbumStoreInfo
import io.reactivex.Single

/**
 * Album stores seen in the lists (table AlbumStores) and which albums are downloaded for offline
 * play (table AlbumStoreInfo, keyed by album pk).
 */
interface AlbumStoreDao {

    // Replaces the stored row with the same store pk.
    fun insert(albumStore: AlbumStore)

    // Both lookups fail with EmptyResultSetException when nothing matches.
    fun getAlbumStore(storePk: Long): Single<AlbumStore>

    fun getAlbumStore(albumHash: String): Single<AlbumStore>

    // Drops the stores whose album is not downloaded.
    fun removeNonOfflineAlbumStores(): Single<Int>

    fun getOfflineGamesInfo(): Single<List<AlbumStoreInfo>>

    fun getOfflineAlbumStores(): Single<List<AlbumStore>>

    // The row id of the album's flag.
    fun updateStoredLocallyFlag(albumPk: Long, storedLocally: Boolean): Single<Long>
}
