/*
 * Stores and reads the local history of played games and seen suggestions through HistoryDao. Each
 * query runs on the IO scheduler and delivers its result on the Android main thread. Reads and
 * deletes swallow errors: reads fall back to an empty list and deletes fall back to a count of 0.
 * Inserts still pass errors through. Deletes remove entries older than a fixed one-week window,
 * measured in epoch seconds.
 */
package alvovan.kids.learning.games.data.source.local

import com.alvovan.lib.activities.PlayedGame
import com.alvovan.lib.activities.SeenSuggestion

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.TtkDataSource
import alvovan.kids.learning.games.feature.ttk.list.MarketingConsent
import alvovan.kids.learning.games.room.dao.HistoryDao

class TtkLocalDataSource(
    private val historyDao: HistoryDao,
) : TtkDataSource {

    /**
     * Retention window in seconds: 60 * 60 * 24 * 7 = 604800, one week. It is subtracted from a
     * seconds timestamp, not milliseconds.
     */
    private val saveDuration = 60 * 60 * 24 * 7

    /**
     * Emits the value returned by the DAO insert. Unlike reads and deletes, an insert error
     * reaches the subscriber.
     */
    fun savePlayedGame(playedGame: PlayedGame): Single<Long> {
        return historyDao.insertPlayedGame(playedGame).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread(),
        )
    }

    fun saveSeenGame(seenGame: SeenSuggestion): Single<Long> {
        return historyDao.insertSeenGame(seenGame).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread(),
        )
    }

    /**
     * Any DAO error becomes an empty list, so callers cannot tell a failed read from an empty
     * history.
     */
    fun getPlayedGames(): Single<List<PlayedGame>> {
        return historyDao.getPlayedGames().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread(),
        ).onErrorResumeNext { _ ->
            Single.just(ArrayList())
        }
    }

    fun deleteOldPlayedGames(): Single<Int> {
        // The cutoff is the current epoch seconds minus the window. For example, at 1,000,000 s
        // the cutoff is 395,200. Which rows fall on which side of it is decided by the DAO query.
        return historyDao.deleteOldPlayedGames((System.currentTimeMillis() / 1000) - saveDuration)
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).onErrorReturn {
                // A failed delete reports zero rows removed instead of an error.
                0
            }
    }

    fun deleteOldSeenGames(): Single<Int> {
        return historyDao.deleteOldSeenGames((System.currentTimeMillis() / 1000) - saveDuration)
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).onErrorReturn {
                0
            }
    }

    /**
     * Same error fallback as getPlayedGames: a failure yields an empty list.
     */
    fun getSeenGames(): Single<List<SeenSuggestion>> {
        return historyDao.getSeenGames().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread(),
        ).onErrorResumeNext { _ ->
            Single.just(ArrayList())
        }
    }

    override fun setMarketingConsent(consent: MarketingConsent): Single<Any> {
        TODO("Not yet implemented")
    }
}
