package alvovan.kids.learning.games.data.source

import com.alvovan.lib.server.entities.AlbumStore

import io.reactivex.Single

import alvovan.kids.learning.games.data.source.local.PlayOfflineLocalDataSource

class PlayOfflineRepository(private val localDataSource: PlayOfflineLocalDataSource) {

    val locallyAvailableGamesStorePks: Single<Set<Long>>
        get() = localDataSource.getLocallyAvailableGamesStorePks()

    fun getOfflineGames(): Single<List<AlbumStore>> = localDataSource.getOfflineGames()

    fun deleteGame(storePk: Long): Single<Any> = localDataSource.removeStoredLocallyFlag(storePk)
}
