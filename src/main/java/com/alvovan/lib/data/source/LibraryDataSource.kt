/*
 * Declares the album, configuration, rating and social operations that the local source, the
 * remote source and the repository over them all implement. Every operation except the two store
 * methods returns an RxJava Single, so results and errors reach callers asynchronously. The store
 * methods return nothing and act at once.
 */
package com.alvovan.lib.data.source

import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.Socials
import com.alvovan.lib.server.responses.IgnoredBaseResponse

import io.reactivex.Single

interface LibraryDataSource {

    fun storeAlbum(albumStore: AlbumStore)
    fun storeConfigurations(configurationsResponse: ConfigurationsResponse)
    fun getAlbumStore(storePk: Long): Single<AlbumStore>
    fun getAlbumStore(albumHash: String): Single<AlbumStore>
    fun storeAlbums(data: List<TtkRow>?): Single<Any>
    /**
     * forceRefresh defaults to false, so callers may pass only freshInstall by name; overriding
     * implementations inherit this default.
     */
    fun getConfigurations(forceRefresh: Boolean = false, freshInstall: Boolean): Single<ConfigurationsResponse>
    fun getStoredParameters(): Single<Map<String, Any>>
    fun showRateUsDialogIfNeeded(reason: GameEndReason, rateUsScreenAllowed: Boolean): Single<RateUsParams>
    fun userRatedApp(): Single<Any>
    fun deleteTemporaryGames(): Single<Any>

    // Endpoints
    fun getSocials(storePk: Long): Single<Socials>
    /**
     * The repository sends both endpoint calls straight to its remote source.
     */
    fun setFollowedState(userPk: Long, unfollow: Boolean): Single<IgnoredBaseResponse>
}
