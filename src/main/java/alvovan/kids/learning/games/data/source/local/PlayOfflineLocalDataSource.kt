package alvovan.kids.learning.games.data.source.local

import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.server.entities.AlbumStore

import io.reactivex.Single

/**
 * The games kept on the device are the album stores whose album carries the stored-locally flag.
 */
class PlayOfflineLocalDataSource(val albumStoreDao: AlbumStoreDao) {

    fun getOfflineGames(): Single<List<AlbumStore>> = albumStoreDao.getOfflineAlbumStores()

    fun getLocallyAvailableGamesStorePks(): Single<Set<Long>> =
        getOfflineGames().map { list -> list.map { it.pk }.toSet() }

    /**
     * The game stops counting as offline; its files go with the temporary games on the next start.
     */
    fun removeStoredLocallyFlag(storePk: Long): Single<Any> = Single.create(RemoveFlagOnSubscribe(this, storePk))
}
