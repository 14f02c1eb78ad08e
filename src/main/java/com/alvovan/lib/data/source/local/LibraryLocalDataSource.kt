/*
 * Keeps library data on the device: album stores go through the Room DAO, configurations are
 * cached in memory, parameters come from a bundled JSON asset, and rating-prompt state lives in
 * shared preferences. Configurations must be passed to storeConfigurations before
 * getConfigurations can succeed. Until then getConfigurations returns an error. For logged-in
 * players, showRateUsDialogIfNeeded counts each completed game through
 * getCompletedGameDestination. It asks for a rating unless userRatedApp has already set the rated
 * flag. Most results are wrapped in Single.
 */
package com.alvovan.lib.data.source.local

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.data.source.LibraryDataSource
import com.alvovan.lib.data.source.RateUsParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.NextActionAfterPlayer
import com.alvovan.lib.enums.RatingScreenType
import com.alvovan.lib.enums.ShowRatingReason
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AssignAlbum
import com.alvovan.lib.server.entities.Socials
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import com.alvovan.lib.utils.FileUtils

import io.reactivex.Single
import io.reactivex.functions.Function

import java.io.File
import java.io.IOException

class LibraryLocalDataSource(private val albumStoreDao: AlbumStoreDao) : LibraryDataSource {

    /**
     * Held only by this instance and null until storeConfigurations runs, so a new instance starts
     * with no configurations.
     */
    private var configurations: ConfigurationsResponse? = null

    override fun storeAlbums(data: List<TtkRow>?): Single<Any> {
        // The DAO inserts run only when the Single is subscribed, on the subscribing thread. An
        // exception thrown inside create reaches the subscriber as an error.
        return Single.create<Any> { emitter ->
            if (data == null) {
                emitter.onSuccess(Any())
                return@create
            }

            // Rows with null content are skipped and the rest are flattened in order. For example,
            // rows [[AlbumStore A, AssignAlbum(B)], null] insert A and then B's wrapped
            // albumStore.
            data
                .map { it.content }
                .filterNotNull()
                .flatten()
                .forEach {
                    when (it) {
                        is AlbumStore -> albumStoreDao.insert(it)
                        is AssignAlbum -> albumStoreDao.insert(it.albumStore)
                        else -> {
                              // other content types are ignored
                        }
                    }
                }

            emitter.onSuccess(Any())
        }
    }

    override fun getAlbumStore(storePk: Long): Single<AlbumStore> {
        return albumStoreDao.getAlbumStore(storePk)
    }

    override fun getAlbumStore(albumHash: String): Single<AlbumStore> {
        return albumStoreDao.getAlbumStore(albumHash)
    }

    override fun getConfigurations(forceRefresh: Boolean, freshInstall: Boolean): Single<ConfigurationsResponse> {
        // forceRefresh and freshInstall have no effect here. The error lets a caller know nothing
        // has been cached yet.
        return configurations?.let { Single.just(it) } ?: Single.error(Exception("Data not found"))
    }

    override fun storeConfigurations(configurationsResponse: ConfigurationsResponse) {
        // Flattening mutates the passed object before it is cached, so every later read sees the
        // flattened categories.
        configurationsResponse.flattenCategories()
        configurations = configurationsResponse
    }

    override fun getStoredParameters(): Single<Map<String, Any>> {
        return try {
            val appContext: Context = AlvoVanApplication.getAppContext()
            val contents = FileUtils.loadFileFromAssets(
                appContext.assets,
                LOCAL_EXPERIMENTS_LOCATION
            )

            val parametersType = object : TypeToken<Map<String, Any>>() {}.type
            // Gson returns null for empty content, which becomes an empty map. Numeric JSON values
            // arrive as Double in a Map<String, Any>.
            val map: Map<String, Any>? = Gson().fromJson(contents, parametersType)
            Single.just(map ?: emptyMap())
        } catch (e: IOException) {
            Single.just(mapOf())
        } catch (e: JsonSyntaxException) {
            Single.just(mapOf())
        }
    }

    override fun showRateUsDialogIfNeeded(reason: GameEndReason, rateUsScreenAllowed: Boolean): Single<RateUsParams> {
        val loginManager = LoginManager.getInstance()
        // Logged-out players never reach the counter, so their games are not counted.
        if (!loginManager.isLoggedIn) return Single.just(RateUsParams(NextActionAfterPlayer.DoNothing))

        // Only Completed and EndScreenX count as completed games. They differ only in the fallback
        // action, which is AutoPlay for Completed and DoNothing for EndScreenX.
        val params: RateUsParams = when (reason) {
            GameEndReason.Completed -> getCompletedGameDestination(NextActionAfterPlayer.AutoPlay, rateUsScreenAllowed)
            GameEndReason.EndScreenX -> getCompletedGameDestination(NextActionAfterPlayer.DoNothing, rateUsScreenAllowed)
            else -> RateUsParams(NextActionAfterPlayer.DoNothing)
        }
        return Single.just(params)
    }

    private fun getCompletedGameDestination(defaultAction: NextActionAfterPlayer, rateUsScreenAllowed: Boolean): RateUsParams {
        // The count is saved before the rateUsScreenAllowed check, so games count even when no
        // prompt may be shown. For example, a stored 4 is saved as 5, and 5 is then used to look
        // up the rating reason.
        val completedGamesCount = SharedPrefManager.getInstance().getInt("completedGamesCount") + 1
        SharedPrefManager.getInstance().putInt("completedGamesCount", completedGamesCount)
        if (!rateUsScreenAllowed) return RateUsParams(defaultAction)
        val ratedTheApp = SharedPrefManager.getInstance().getBoolean("ratedTheApp")
        val showRatingReasonCompletingGame = ShowRatingReason.getRatingReasonAfterCompletingGame(completedGamesCount)
        // A prompt needs both a non-null reason for this count and no earlier rating. The screen
        // type is picked at random on each call.
        return if (showRatingReasonCompletingGame != null && !ratedTheApp) {
            RateUsParams(NextActionAfterPlayer.ShowRateUsDialog, RatingScreenType.random(), showRatingReasonCompletingGame)
        } else {
            RateUsParams(defaultAction)
        }
    }

    override fun userRatedApp(): Single<Any> {
        // Once this flag is set, getCompletedGameDestination never returns ShowRateUsDialog again.
        SharedPrefManager.getInstance().putBoolean("ratedTheApp", true)
        return Single.just(Any())
    }

    override fun storeAlbum(albumStore: AlbumStore) {
        albumStoreDao.insert(albumStore)
    }

    companion object {

        /**
         * Path relative to the assets root, joined with the platform file separator.
         */
        private val LOCAL_EXPERIMENTS_LOCATION = "LocalExperiments" + File.separator + "experiments.json"
    }

    override fun deleteTemporaryGames(): Single<Any> {
        // Removal runs first and a removal error counts as 0. The offline-games query then runs
        // only for sequencing: its result is discarded and its error becomes an empty list, so the
        // Single still emits Any.
        return albumStoreDao.removeNonOfflineAlbumStores()
                .onErrorResumeNext(Function{ Single.just(0) })
                .flatMap { albumStoreDao.getOfflineGamesInfo().onErrorResumeNext(Single.just(emptyList())) }
                .map { Any() }
    }

    override fun getSocials(storePk: Long): Single<Socials> {
        TODO("Not yet implemented")
    }

    override fun setFollowedState(userPk: Long, unfollow: Boolean): Single<IgnoredBaseResponse> {
        TODO("Not yet implemented")
    }
}
