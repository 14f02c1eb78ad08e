/*
 * Combines a local and a remote data source behind one interface, preferring the local one and
 * falling back to the remote on any error. Remote results for albums and configurations are then
 * written back to the local source. Loading configurations merges server parameters with locally
 * stored ones and pushes the result into the shared Parameters object. It also logs and tracks the
 * first non-empty experiment list once per instance. refreshExperiments forces a remote fetch only
 * while parameters.inExperiment is false.
 */
package com.alvovan.lib.data.source

import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.Events
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.Experiment
import com.alvovan.lib.server.ExperimentUtils
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.Parameters
import com.alvovan.lib.server.entities.Socials
import com.alvovan.lib.server.responses.IgnoredBaseResponse

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class LibraryRepository constructor(private val localDataSource: LibraryDataSource,
                                    internal val remoteDataSource: LibraryDataSource,
                                    internal val parameters: Parameters,
                                    private val remoteLogger: RemoteLogger) : LibraryDataSource {
    override fun storeAlbums(data: List<TtkRow>?) = localDataSource.storeAlbums(data)
    /**
     * Any local failure, not only a missing album, triggers the remote fetch. The fetched album is
     * stored locally so the next lookup is served locally, and a remote error reaches the caller.
     */
    override fun getAlbumStore(storePk: Long): Single<AlbumStore> =
            localDataSource.getAlbumStore(storePk)
                    .onErrorResumeNext { _ -> remoteDataSource.getAlbumStore(storePk).doOnSuccess { storeAlbum(it) } }

    override fun getAlbumStore(albumHash: String): Single<AlbumStore> =
            localDataSource.getAlbumStore(albumHash)
                    .onErrorResumeNext { _ -> remoteDataSource.getAlbumStore(albumHash).doOnSuccess { storeAlbum(it) } }

    override fun storeAlbum(albumStore: AlbumStore) = localDataSource.storeAlbum(albumStore)

    override fun getConfigurations(forceRefresh: Boolean,
                                   freshInstall: Boolean): Single<ConfigurationsResponse> =
            (if (forceRefresh) {
                // This synthetic error only routes control into the onErrorResumeNext fallback
                // below, which ignores it.
                Single.error<ConfigurationsResponse>(Throwable("Forcing remote refresh"))
            } else {
                localDataSource.getConfigurations(false, freshInstall)
            }).onErrorResumeNext {
                // The remote source is asked with forceRefresh false. zip fails if either the
                // remote configurations or the stored parameters fail, and then nothing is stored.
                Single.zip(remoteDataSource.getConfigurations(false, freshInstall), getStoredParameters(),
                        BiFunction { remoteConfigurations: ConfigurationsResponse, localParameters: Map<String, Any> ->
                            val serverExperimentsDisabled: Boolean = localParameters["disable_server_experiments"] as? Boolean == true

                            logStartedExperiments(remoteConfigurations.data?.experiments, localParameters, serverExperimentsDisabled)

                            // Example: server {a=1, b=2} and local {b=3} give {a=1, b=3}. If local
                            // also holds disable_server_experiments=true, the result is exactly
                            // the local map, that key included.
                            if (serverExperimentsDisabled) {
                                // Local parameters replace the server ones entirely
                                remoteConfigurations.data?.parameters = localParameters.toMutableMap()
                            } else {
                                // Put local parameters last, so they override server ones
                                remoteConfigurations.data?.parameters?.putAll(localParameters)
                            }

                            // When data or its parameters are null, an empty map is passed.
                            ExperimentUtils.updateValues(parameters,
                                    remoteConfigurations.data?.parameters ?: emptyMap())
                            remoteConfigurations
                        }).doOnSuccess { storeConfigurations(it) }
            }

    /**
     * Set only once a non-empty experiment list has been logged, so an empty list keeps reporting
     * possible on a later fetch.
     */
    private var reportedExperiments = false
    private fun logStartedExperiments(experiments: ArrayList<Experiment>?,
                                      localParameters: Map<String, Any>,
                                      serverExperimentsDisabled: Boolean) {

        if (experiments == null) return
        if (reportedExperiments) return
        if (experiments.size > 0) reportedExperiments = true

        experiments.forEach {
            val override = if (serverExperimentsDisabled) {
                " ALL PARAMETERS IGNORED DUE TO LOCAL OVERRIDES"
            } else {
                // Local keys that collide with this experiment are named in the log line so
                // ignored variants can be spotted.
                val intersection = it.intersectKeysWith(localParameters)
                if (intersection.isEmpty()) ""
                else " IGNORED DUE TO LOCAL OVERRIDES: ${intersection.joinToString()}"
            }
            // Set inside the loop, so it becomes true only when at least one experiment exists;
            // refreshExperiments then stops fetching.
            parameters.inExperiment = true
            remoteLogger.d(LibraryRepository::class.java.name,
                    "TT Experiment Started : Name: ${it.experiment_name} , Variant: ${it.variant_name}$override")
            Tinalytics.track(Events.TTExperimentStarted(
                    it.experiment_name,
                    it.experiment_id,
                    it.variant_name,
                    it.variant_id))
        }
    }

    /**
     * Stateless, so one shared instance serves every call.
     */
    private object DiscardResponse : Function<ConfigurationsResponse, Any> {
        override fun apply(t: ConfigurationsResponse): Any =
                Any() //Note that refreshExperiments have promised to return Single<Any>, so here we want to return any
    }

    /**
     * While inExperiment is false, this calls getConfigurations(true, ...), which always goes
     * remote and stores the result. Once it is true, the method returns at once with no network
     * call.
     */
    public fun refreshExperiments(freshInstall: Boolean): Single<Any> =
            if (!parameters.inExperiment) {
                getConfigurations(true, freshInstall).map(DiscardResponse)
            } else {
                Single.just(Any())
            }

    override fun storeConfigurations(configurationsResponse: ConfigurationsResponse) =
            localDataSource.storeConfigurations(configurationsResponse)

    override fun getStoredParameters() = localDataSource.getStoredParameters()
    override fun showRateUsDialogIfNeeded(reason: GameEndReason, rateUsScreenAllowed: Boolean) =
            localDataSource.showRateUsDialogIfNeeded(reason, rateUsScreenAllowed)

    override fun userRatedApp() = localDataSource.userRatedApp()

    override fun deleteTemporaryGames() = localDataSource.deleteTemporaryGames()

    /**
     * No local cache or fallback applies here.
     */
    override fun getSocials(storePk: Long) =
            remoteDataSource.getSocials(storePk)

    override fun setFollowedState(userPk: Long, unfollow: Boolean) =
            remoteDataSource.setFollowedState(userPk, unfollow)
}
