/*
 * Declares Room access to play history as RxJava Singles. It offers replacing inserts, full reads
 * of the PlayedGame and SeenSuggestion tables, and deletes of rows older than a cutoff.
 */
package alvovan.kids.learning.games.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvovan.lib.activities.PlayedGame
import com.alvovan.lib.activities.SeenSuggestion
import io.reactivex.Single

/**
 * created is in epoch seconds, so the cutoffs are too.
 */
@Dao
interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlayedGame(game: PlayedGame): Single<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSeenGame(game: SeenSuggestion): Single<Long>

    @Query("SELECT * FROM PlayedGame")
    fun getPlayedGames(): Single<List<PlayedGame>>

    @Query("SELECT * FROM SeenSuggestion")
    fun getSeenGames(): Single<List<SeenSuggestion>>

    /**
     * Deletes only strictly older rows: a row created exactly at the cutoff stays, and a NULL
     * created never matches.
     */
    @Query("DELETE FROM PlayedGame WHERE created < :olderThanEpochSeconds")
    fun deleteOldPlayedGames(olderThanEpochSeconds: Long): Single<Int>

    @Query("DELETE FROM SeenSuggestion WHERE created < :olderThanEpochSeconds")
    fun deleteOldSeenGames(olderThanEpochSeconds: Long): Single<Int>
}
