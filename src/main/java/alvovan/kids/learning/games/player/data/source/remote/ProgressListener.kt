package alvovan.kids.learning.games.player.data.source.remote

import com.downloader.OnProgressListener
import com.downloader.Progress
import io.reactivex.ObservableEmitter

/**
 * Emits the downloaded share of one file, 0 to 100; nothing while the size is unknown.
 */
internal class ProgressListener(
    private val observable: GameLoaderRemoteDataSource.DownloadObservable,
    private val emitter: ObservableEmitter<Int>
) : OnProgressListener {

    override fun onProgress(progress: Progress) {
        if (progress.totalBytes > 0) {
            emitter.onNext((progress.currentBytes * 100 / progress.totalBytes).toInt())
        }
    }
}
