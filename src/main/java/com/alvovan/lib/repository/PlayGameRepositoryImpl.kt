/*
 * Reports game results and game starts to the server, and shares albums. postResults builds a
 * report URL from the album store's ids, formats the score, and posts it through RequestsManager
 * with a listener that ignores both outcomes. startGame keeps a pending-report counter per store
 * pk in SharedPreferences. It adds one for the current play, takes and zeroes the whole count, and
 * sends one play report for each unit taken. A failed report adds one back, so that report is sent
 * again on the next startGame for the same pk.
 */
package com.alvovan.lib.repository

import android.content.Context
import android.util.Log
import com.alvovan.lib.activities.Logger
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.listeners.RequestListener
import com.alvovan.lib.utils.ShareUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.Random

class PlayGameRepositoryImpl (private val retrofit: RetrofitRequests)
    :PlayGameRepository {

    companion object {
        /**
         * Name of the SharedPreferences file that holds the pending counts, keyed by store pk.
         */
        private val STORE_PK = "PlayedGameReportsPKs"
        /**
         * Lives in the companion object, so every instance shares one lock over the counter file.
         */
        private val STORE_LOCK = Any()
    }

    override fun share(context: Context, albumStore: AlbumStore?) {
        ShareUtils.shareGame(context, albumStore)
    }

    override fun postResults(albumStore: AlbumStore?, score: String, courseId: String?, curriculumId: String?, skipGame: Boolean) {

        // Both ids fall back to an empty string when the album store, album or fields are null.
        val albumStoreId = albumStore?.album?.pk?.toString() ?: ""
        val albumVersion = albumStore?.album?.fields?.version?.toInt()?.toString() ?: ""

        val postResultsUrl = com.alvovan.lib.server.ServerApiManager.getCourseReportAlbumUrl(albumStoreId, albumVersion, courseId, curriculumId, skipGame)
        val formattedScore = getFormattedGameScore(score, albumStore)

        // Nothing is posted if the URL is null or the score could not be formatted.
        if (postResultsUrl != null && formattedScore != null) {
            com.alvovan.lib.managers.RequestsManager.getInstance().PostGameResults(postResultsUrl, formattedScore, object : RequestListener {
                override fun onRequestSucceed(response: Any?) {}

                override fun onRequestError(error: com.alvovan.lib.server.common.ServerError?) {}
            })
        }

    }



    /**
     * A null storePk is logged and ignored, and the counter is left unchanged.
     */
    override fun startGame(storePk: String?, courseId: String?, curriculumId: String?) {
        if (storePk == null) {
            Logger.e("PlayGameRepository", "can't to report game with null storePk")
            return
        }

        // The increment must come before the take so that the taken count includes this play. For
        // example, with 2 failed reports pending, the count becomes 3, is taken and reset to 0,
        // and three requests are sent.
        incrementPendingReports(storePk)
        val pendingReports = takePendingReports(storePk)
        for (i in 0 until pendingReports)
            reportPlayedGame(storePk, courseId, curriculumId)

    }


    /**
     * Fire-and-forget request. doOnError puts the report back into the pending count. The empty
     * error consumer in subscribe handles the error, so RxJava does not route it elsewhere as
     * unhandled.
     */
    private fun reportPlayedGame(storePk: String, courseId:String?, curriculumId:String?) {
        retrofit.reportAlbumPlayed(storePk, courseId, curriculumId)
            .doOnError { incrementPendingReports(storePk)  }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({},{})
    }


    /**
     * Returns a map whose "report" entry holds the score JSON with user_id and unique_id added.
     * Returns null when there is no album store, the user is not logged in, the score is null, or
     * the score does not parse as a JSON object.
     */
    private fun getFormattedGameScore(gameScoreString: String?, albumStore: AlbumStore?): HashMap<String, String>? {
        if (albumStore == null)
            return null

        val loginManager = LoginManager.getInstance()
        if (!loginManager.isLoggedIn || gameScoreString == null)
            return null

        val gameScoreSend = HashMap<String, String>()
        try {
            val gameScoreJson = JSONObject(gameScoreString)
            val userPk = LoginManager.getInstance().currentAccount!!.user_pk!!
            // The parts are joined as strings, and the random int can be negative. For example,
            // user 12, store 34 and random -5 give "1234-5".
            val uniqueId = userPk.toString() + albumStore.pk.toString() + Random().nextInt().toString()

            gameScoreJson.put("user_id", userPk)
            gameScoreJson.put("unique_id", uniqueId)

            gameScoreSend["report"] = gameScoreJson.toString()
            Log.d("PlayGameRepositoryImpl", "postOfflineResults gameScoreJson: " + gameScoreSend["report"]!!)
        } catch (e: JSONException) {
            Log.e("PlayGameRepositoryImpl", "Game results were not sent to server, error parsing gameScoreString ot Json: $gameScoreString")
            return null
        }

        return gameScoreSend
    }



    // Pending play reports are counted per store pk; a failed report adds its count back.
    private fun incrementPendingReports(pk: String) = synchronized(STORE_LOCK) {
        // apply() writes to disk later, but the in-memory value changes at once, so takePendingReports
        // sees this increment.
        val sharedPreferences = AlvoVanApplication.getAppContext().getSharedPreferences(STORE_PK, Context.MODE_PRIVATE)
        // A pk with no entry reads as 0.
        val pendingReports = sharedPreferences.getInt(pk, 0)

        val editor = sharedPreferences.edit()
        editor.putInt(pk, pendingReports + 1)
        editor.apply()
    }


    // Returns the pending count for the pk and resets it to zero.
    private fun takePendingReports(pk: String): Int = synchronized(STORE_LOCK) {
        val sharedPreferences = AlvoVanApplication.getAppContext().getSharedPreferences(STORE_PK, Context.MODE_PRIVATE)
        val pendingReports = sharedPreferences.getInt(pk, 0)
        val editor = sharedPreferences.edit()
        editor.putInt(pk, 0)
        editor.apply()
        // Returns the value read before the reset. Holding the lock stops an increment from
        // landing between the read and the reset and being lost.
        pendingReports
    }

}
