package alvovan.kids.learning.games.data.source

import com.alvovan.lib.server.entities.AlbumStore

import io.reactivex.Single

import alvovan.kids.learning.games.data.source.local.PlayOfflineLocalDataSource

class PlayOfflineRepository(private val localDataSource: PlayOfflineLocalDataSource) {

    val locallyAvailableGamesStorePks: Single<Set<Long>>
        get() = localDataSource.getLocallyAvailableGamesStorePks()

    fun getOfflineGames(): Single<List<AlbumStore>> = localDataSource.getOfflineGames()

    /**
     * The game leaves the offline games with its files; a forced delete comes before a fresh
     * download of an updated game, whose old files the caller has cleared already.
     */
    fun deleteGame(storePk: Long, force: Boolean): Single<Any> = localDataSource.removeStoredLocallyFlag(storePk)
        .flatMap { if (force) Single.just(it) else localDataSource.removeGameFiles(storePk) }
}
