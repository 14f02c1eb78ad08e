/*
 * Fetches library data from the backend through RetrofitRequests. getConfigurations first tries
 * push registration through registerGCM: a Play Services check, then a GCM token, then device
 * registration with the backend. Any failure in that chain is ignored before the configurations
 * request is sent. The request carries the push id, AppsFlyer id, install flag, user type, age,
 * language and session count. Album store lookups unwrap the response's details, and socials and
 * follow state pass straight through to Retrofit.
 */
package com.alvovan.lib.data.source.remote

import br.com.kots.mob.complex.preferences.ComplexPreferences

import com.appsflyer.AppsFlyerLib
import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.data.source.LibraryDataSource
import com.alvovan.lib.data.source.RateUsParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.managers.PushManager
import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.responses.StandardResponse
import com.alvovan.lib.utils.AgeLanguageUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class LibraryRemoteDataSource(private val albumStoreDao: AlbumStoreDao,
                              private val retrofit: RetrofitRequests) : LibraryDataSource {

    override fun storeAlbums(data: List<TtkRow>?): Single<Any> {
        TODO("not implemented")
    }

    override fun getAlbumStore(storePk: Long): Single<AlbumStore> {
        // Equivalent to map over details. A null details value makes the Single fail, because
        // Single.just rejects null.
        return retrofit.getAlbumStore(storePk).flatMap { Single.just(it.details) }
    }

    override fun getAlbumStore(albumHash: String): Single<AlbumStore> {
        return retrofit.getAlbumStoreByHash(albumHash).flatMap { Single.just(it.details) }
    }

    override fun getConfigurations(forceRefresh: Boolean, freshInstall: Boolean): Single<ConfigurationsResponse> {
        return registerGCM()
                .onErrorResumeNext(Function { Single.just(StandardResponse()) })
                .flatMap { retrofit.getConfigurations(
                        PushManager.getInstance().gcmRegistrationId.let { if (it == "") null else it },
                        AppsFlyerLib.getInstance().getAppsFlyerUID(AlvoVanApplication.getAppContext()),
                        if (freshInstall) "1" else null,
                        AgeLanguageUtils.getOptionalUserType(null),
                        AgeLanguageUtils.getOptionalAgeId(null),
                        AgeLanguageUtils.getOptionalLanguageId(null),
                        ComplexPreferences.getInstance().getInteger("app_session", 0)
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
    }

    override fun storeConfigurations(configurationsResponse: ConfigurationsResponse) {
        //do nothing, not implemented for RemoteSource
    }

    override fun getStoredParameters(): Single<Map<String, Any>> {
        TODO("Not yet implemented")
    }

    override fun showRateUsDialogIfNeeded(reason: GameEndReason, rateUsScreenAllowed: Boolean): Single<RateUsParams> {
        TODO("not implemented")
    }

    override fun userRatedApp(): Single<Any> {
        TODO("not implemented")
    }

    override fun storeAlbum(albumStore: AlbumStore) {
        //do nothing, not implemented for RemoteSource
    }

    override fun deleteTemporaryGames(): Single<Any> {
        TODO("not implemented")
    }

    override fun getSocials(storePk: Long) = retrofit.getAlbumSocials(storePk).map { it.socials }

    /**
     * Unfollowing sends 1 and following sends null.
     */
    override fun setFollowedState(userPk: Long, unfollow: Boolean) = retrofit.setFollowedState(userPk,
            if (unfollow) 1 else null)

    private fun registerGCM(): Single<StandardResponse> {
        // The catch turns exceptions thrown synchronously by PushManager into an error Single, so
        // callers see every failure through onError.
        return try {
            if (PushManager.getInstance().checkPlayServices(AlvoVanApplication.getAppContext())) {
                // Once a token is obtained, it is registered with the backend on io, with the
                // result observed on the main thread.
                PushManager.getInstance().gcmRegistration()
                        .flatMap { regId ->
                            sendRegistrationIdToBackend(regId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                        }
            } else {
                // Without Play Services this fails with a localized message, which
                // getConfigurations then discards.
                Single.error(Exception(AlvoVanApplication.getStr(R.string.googlePlayServicesError)))
            }
        } catch (e: Exception) {
            Single.error<StandardResponse>(e)
        }
    }

    private fun sendRegistrationIdToBackend(regId: String): Single<StandardResponse> {
        // A null AppsFlyer id is sent as an empty string.
        val deviceId = AppsFlyerLib.getInstance().getAppsFlyerUID(AlvoVanApplication.getAppContext()) ?: ""
        return retrofit.registerDevice(deviceId, regId, PushManager.getInstance().advertiserId)
    }
}
