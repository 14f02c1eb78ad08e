/*
 * Wraps the repository call that deletes one album's downloaded files, given by album pk. The work
 * runs on the io scheduler and its result arrives on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * Deletes the downloaded files of an album (by album pk).
 */
class ClearGameFilesUseCase(private val repository: GameLoaderRepository) : BaseUseCase<Long, Any> {
    /**
     * The result is typed Any, so a caller can only tell success from an error.
     */
    override fun execute(values: Long): Single<Any> =
        repository.clearGameFiles(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
