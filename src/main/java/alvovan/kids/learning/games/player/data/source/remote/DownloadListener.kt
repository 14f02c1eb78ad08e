package alvovan.kids.learning.games.player.data.source.remote

import com.downloader.Error
import com.downloader.OnDownloadListener
import io.reactivex.ObservableEmitter
import java.io.File

/**
 * Ends one file's download: 100 on success; on failure the partial file is removed, the failure is
 * reported to the server and to analytics, and -1 is emitted before the error.
 */
internal class DownloadListener(
    private val file: File,
    private val observable: GameLoaderRemoteDataSource.DownloadObservable,
    private val emitter: ObservableEmitter<Int>
) : OnDownloadListener {

    override fun onDownloadComplete() {
        emitter.onNext(100)
        emitter.onComplete()
    }

    override fun onError(error: Error?) {
        file.delete()
        val uniqueId = observable.game.albumStore.album.fields.uniqueId ?: ""
        // A file the server does not have is reported by its path rather than by the server's answer.
        observable.source.reportErrorToServer(observable.localPath, uniqueId, error, error?.responseCode == 404)
            .subscribe(GameLoaderRemoteDataSource.OnErrorResponseConsumer, GameLoaderRemoteDataSource.OnErrorThrowableConsumer)
        observable.source.reportErrorToMixPanel(observable.localPath, uniqueId, observable.game, observable.jsonEncodedName)
        emitter.onNext(-1)
        emitter.tryOnError(Throwable("Failed to download ${observable.localPath}"))
    }
}
