/*
 * Downloads a game's asset files and talks to the server about albums and play sessions, as the
 * network side of the game loader data source. Album structure requests go through the Retrofit
 * request object and are then mapped with an album-specific mapper. File downloads are wrapped in
 * an Observable of progress integers: DownloadObservable validates the target path, emits 0 and
 * hands the transfer to PRDownloader with progress and completion listeners. Any error in that
 * stream is replaced with a single 100, so callers see a finished download rather than a failure.
 */
package alvovan.kids.learning.games.player.data.source.remote

import com.downloader.Error
import com.downloader.PRDownloader
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.enums.SkipReason
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.Events
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.json.JSONObject
import alvovan.kids.learning.games.player.data.source.GameLoaderDataSource
import java.io.File

class GameLoaderRemoteDataSource(
        internal val remoteLogger: RemoteLogger,
        private val retrofit: RetrofitRequests
) : GameLoaderDataSource {

    override fun getLastPlayedSlide(albumId: Long): Single<Int> = TODO("Not yet implemented")

    override fun setLastPlayedSlide(albumId: Long, slideIndex: Int): Single<Long> = TODO("Not yet implemented")

    override fun clearLastPlayedData(): Single<Int> {
        TODO("Not yet implemented")
    }

    override fun updateSlideProgress(slideScore: SlideScore): Single<Long> {
        TODO("Not yet implemented")
    }

    override fun getAlbumProgress(albumId: Long): Single<List<SlideScore>>  = TODO("Not yet implemented")
    override fun clearSlideProgress(slideId: Long): Single<Int> {
        TODO("Not yet implemented")
    }

    override fun clearAlbumProgress(albumId: Long): Single<Int> = TODO("Not yet implemented")

    override fun clearAllAlbumsProgress(): Single<Int> {
        TODO("Not yet implemented")
    }

    /**
     * The mapper is built with the same albumId that was requested, so the mapped Game is tied to
     * that id.
     */
    override fun getAlbumStructure(albumId: Long): Single<Game> {
        return retrofit.getAlbumStructure(albumId)
        .map(AlbumStructureMapper(albumId))
    }

    /**
     * Accepts any throwable and does nothing with it.
     */
    object OnErrorThrowableConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {}
    }

    /**
     * Accepts any response and does nothing with it.
     */
    object OnErrorResponseConsumer : Consumer<IgnoredBaseResponse> {
        override fun accept(response: IgnoredBaseResponse) {}
    }

    /**
     * Emits -1 when the path is rejected and 0 when the transfer starts. After an error,
     * onErrorResumeNext emits 100 and completes. For example, a null localPath yields -1, then
     * 100, then completion.
     */
    override fun getFile(game: Game, localPath: String?, jsonEncodedName: String, isForceLocal: Boolean): Observable<Int> {
        return Observable.create(DownloadObservable(this, localPath, game, jsonEncodedName))
                .onErrorResumeNext(GetFileErrorFallback)
    }

    // A failed download is reported downstream as fully completed
    object GetFileErrorFallback : Function<Throwable, Observable<Int>> {
        override fun apply(throwable: Throwable): Observable<Int> {
            return Observable.just(100)
        }
    }

    /**
     * The store pk is sent as a string, and null course or curriculum ids are passed through
     * unchanged.
     */
    override fun reportGameStarted(storePk: Long, courseId: String?, curriculumId: String?): Single<IgnoredBaseResponse> = retrofit.reportAlbumPlayed(storePk.toString(), courseId, curriculumId)

    override fun clearTemporaryGameEntities(): Single<Any> {
        TODO("Not yet implemented")
    }

    override fun deleteGameMetadata(albumId: Long): Single<Any> {
        TODO("Not yet implemented")
    }

    override fun cacheAlbumStructure(game: Game): Single<Any> {
        TODO("Not yet implemented")
    }

    override fun reportGameEnded(pk: Long, uniqueId: String, userId: Int, deviceId: String, version: Int, report: String, courseId: String?, curriculumId: String?, skipGame: Boolean): Single<IgnoredBaseResponse> {
        // When skipGame is false, null is sent as the skip reason, so only skipped games carry
        // SKIP_SCOREBOARD's id.
        return retrofit.reportGameEnded(pk, uniqueId, userId, deviceId, version, report, courseId, curriculumId, if (skipGame) SkipReason.SKIP_SCOREBOARD.skipReasonId else null)
    }

    override fun clearGameFiles(albumId: Long): Single<Any>{
        TODO("Not yet implemented")
    }


    private fun reportErrorToSlack(localPath: String?, uniqueId: String?) {
        val reportMissingJson = JSONObject()

        reportMissingJson.put("channel", "#json_player")
        reportMissingJson.put("username", "android_debugger")
        reportMissingJson.put("text", "failed to download: $localPath albumId: $uniqueId")
        reportMissingJson.put("icon_emoji", "ghost")
        RequestsManager.getInstance().postToSlack(reportMissingJson)

    }

    /**
     * For missing assets, the path is appended to the prefix with no separator, giving
     * "could_not_download_assetimg/a.png". Otherwise the message is the response code, a space and
     * the server message, such as "404 Not Found". A null error gives "null null".
     */
    internal fun reportErrorToServer(localPath: String?, uniqueId: String, error: Error?, missingAssetError: Boolean): Single<IgnoredBaseResponse> {
        val errorMessage = if (missingAssetError)
            "could_not_download_asset$localPath"
        else
            error?.responseCode.toString() + " ${error?.serverErrorMessage}"
        return retrofit.reportStreamingError(uniqueId, errorMessage)
    }


    /**
     * The event uses game.albumStore.albumPk, while the download folder is built from
     * game.albumStore.album.pk.
     */
    internal fun reportErrorToMixPanel(localPath: String?, uniqueId: String?, game: Game, jsonEncodedName: String) {
        Tinalytics.track(Events.JsonMissingAsset(
                localPath,
                uniqueId,
                game.albumStore.albumPk.toString(),
                jsonEncodedName,
                true))
    }

    /**
     * Each subscription runs subscribe, which starts its own download of the same file.
     */
    internal class DownloadObservable internal constructor(internal val source: GameLoaderRemoteDataSource,
                                                          internal val localPath: String?, internal val game: Game,
                                                          internal val jsonEncodedName: String) : ObservableOnSubscribe<Int> {

        override fun subscribe(emitter: ObservableEmitter<Int>) {
            if (localPath != null) {
                // Files are stored under the repository path in a folder named after the album pk.
                val baseDir = File(AlvoVanApplication.getNewRepositoryPath() + File.separator + game.albumStore.album.pk)
                val file = File(baseDir.path + File.separator + localPath)
                // Canonical paths resolve ".." and links before the prefix check. The trailing
                // separator stops album 12 from matching a sibling folder 123. For example,
                // "../13/x.png" resolves outside ".../12/", so it emits -1 and then an error.
                if (!file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
                    emitter.onNext(-1)
                    emitter.tryOnError(Throwable("File path is outside the album folder"))
                    return
                }
                try {
                    // Creates nested subfolders named in localPath, because the downloader
                    // receives the directory and the file name separately.
                    file.parentFile?.mkdirs()
                } catch (e: SecurityException) {
                    emitter.onNext(-1)
                    emitter.tryOnError(e)
                }
                emitter.onNext(0)
                val downloadListener = DownloadListener(file, this, emitter)
                // The URL is plain concatenation with no separator added, so "base/" plus
                // "img.png" gives "base/img.png".
                val finalUrl = game.baseUrl + localPath
                PRDownloader.download(finalUrl, file.parentFile?.absolutePath, file.name)
                        .build()
                        .setOnProgressListener(ProgressListener(this, emitter))
                        .start(downloadListener)
            } else {
                // A missing path reaches the subscriber as -1 followed by the fallback's 100.
                emitter.onNext(-1)
                emitter.tryOnError(Throwable("File does not exist"))
            }
        }
    }

}
