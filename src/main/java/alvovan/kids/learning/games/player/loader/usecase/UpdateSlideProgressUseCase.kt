/*
 * Wraps the repository call that stores one SlideScore. The write runs on the io scheduler and its
 * Long result is delivered on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * Stores the score of a slide, replacing the one it had.
 */
class UpdateSlideProgressUseCase(private val repository: GameLoaderRepository) : BaseUseCase<SlideScore, Long> {
    /**
     * The SlideScore is handed to the repository as it is, with no change here.
     */
    override fun execute(values: SlideScore): Single<Long> =
        repository.updateSlideProgress(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
