/*
 * Builds a play history from two local lists and uses it to ask the remote source for TTK rows,
 * with or without suggestions based on the last played position. Played games become the history's
 * albums and seen suggestions its playlists. The history is serialized to JSON with Gson before it
 * is sent as origin. Saving, deleting and consent calls pass through to the local or remote
 * source.
 */
package alvovan.kids.learning.games.data.source

import com.google.gson.Gson
import com.alvovan.lib.activities.PlayedGame
import com.alvovan.lib.activities.SeenSuggestion
import com.alvovan.lib.activities.TtkHistory
import com.alvovan.lib.data.entity.TtkRow
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.local.TtkLocalDataSource
import alvovan.kids.learning.games.data.source.remote.TtkRemoteDataSource
import alvovan.kids.learning.games.feature.ttk.list.MarketingConsent

class TtkRepository(
    private val localDataSource: TtkLocalDataSource,
    private val remoteDataSource: TtkRemoteDataSource
) : TtkDataSource {

    /**
     * zip waits for both local reads and fails if either does. Only the remote request is moved to
     * the io scheduler and delivered on the main thread, so the local reads run on whatever
     * scheduler the subscriber uses.
     */
    fun getTtkList(): Single<List<TtkRow>> =
        Single
            .zip(
                localDataSource.getPlayedGames(),
                localDataSource.getSeenGames(),
                BiFunction { playedGames: List<PlayedGame>, seenGames: List<SeenSuggestion> ->
                    TtkHistory(
                        albums = playedGames,
                        playlists = seenGames
                    )
                })
            .map { Gson().toJson(it) }
            .flatMap {
                remoteDataSource.getTtkList(origin = it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }

    fun getTtkListWithSuggestions(
        albumId: String?,
        sectionId: String?,
        positionInSection: String?
    ): Single<List<TtkRow>> =
        Single
            .zip(
                localDataSource.getPlayedGames(),
                localDataSource.getSeenGames(),
                { playedGames: List<PlayedGame>, seenGames: List<SeenSuggestion> ->
                    TtkHistory(
                        albums = playedGames,
                        playlists = seenGames
                    )
                }).map { Gson().toJson(it) }
            .flatMap {
                // The three last-played values may be null and are passed through as given.
                remoteDataSource.getTtkListWithSuggestions(
                    lastPlayedAlbumId = albumId,
                    lastPlayedSectionId = sectionId,
                    lastPositionInSection = positionInSection,
                    origin = it
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }

    override fun setMarketingConsent(consent: MarketingConsent): Single<Any> =
        remoteDataSource.setMarketingConsent(consent)

    fun savePlayedGame(playedGame: PlayedGame): Single<Long> =
        localDataSource.savePlayedGame(playedGame)

    fun saveSeenGame(seenGame: SeenSuggestion): Single<Long> =
        localDataSource.saveSeenGame(seenGame)

    /**
     * Yields the same JSON that the list methods send as origin, without contacting the remote
     * source.
     */
    fun getHistory(): Single<String> =
        Single
            .zip(
                localDataSource.getPlayedGames(),
                localDataSource.getSeenGames(),
                { playedGames: List<PlayedGame>, seenGames: List<SeenSuggestion> ->
                    TtkHistory(
                        albums = playedGames,
                        playlists = seenGames
                    )
                })
            .map { Gson().toJson(it) }

    /**
     * Sums the two deletion counts, so 3 old played games and 2 old seen suggestions give 5; if
     * either delete fails, the whole result fails.
     */
    fun deleteOldGames(): Single<Int> =
        Single.zip(
            localDataSource.deleteOldPlayedGames(),
            localDataSource.deleteOldSeenGames(),
            { playedDeleted, seenDeleted -> playedDeleted + seenDeleted }
        )
}
