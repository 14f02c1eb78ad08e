package alvovan.kids.learning.games.data.source.local

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.utils.FileUtils

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The games kept on the device are the album stores whose album carries the stored-locally flag.
 */
class PlayOfflineLocalDataSource(val albumStoreDao: AlbumStoreDao) {

    fun getOfflineGames(): Single<List<AlbumStore>> = albumStoreDao.getOfflineAlbumStores()

    fun getLocallyAvailableGamesStorePks(): Single<Set<Long>> =
        getOfflineGames().map { list -> list.map { it.pk }.toSet() }

    /**
     * The game stops counting as offline; its rows go with the temporary games on the next start.
     */
    fun removeStoredLocallyFlag(storePk: Long): Single<Any> = Single.create(RemoveFlagOnSubscribe(this, storePk))

    /**
     * Deletes the folder of the album's downloaded files.
     */
    fun removeGameFiles(storePk: Long): Single<Any> = albumStoreDao.getAlbumStore(storePk).map<Any> { store ->
        FileUtils.deleteRecursive(File(AlvoVanApplication.getNewRepositoryPath(), store.albumPk.toString()))
    }.subscribeOn(Schedulers.io())
}
