/*
 * Wraps the repository call that clears the stored score of a single slide. The work runs on the
 * io scheduler and the Int result arrives on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * Forgets the score of one slide (by slide pk).
 */
class ClearSlideProgressUseCase(private val repository: GameLoaderRepository) : BaseUseCase<Long, Int> {
    /**
     * values is a slide pk, not a slide index within the game.
     */
    override fun execute(values: Long): Single<Int> =
        repository.clearSlideProgress(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
