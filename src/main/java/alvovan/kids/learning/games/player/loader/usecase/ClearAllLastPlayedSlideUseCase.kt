/*
 * Wraps the repository call that forgets the last played slide of every album. It runs on the io
 * scheduler and delivers its Int result on the main thread, without parameters.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * Forgets where every album was left.
 */
class ClearAllLastPlayedSlideUseCase(private val repository: GameLoaderRepository) : NoParametersBaseUseCase<Int> {
    /**
     * Each call builds a new Single, so each subscription runs the clearing again.
     */
    override fun execute(): Single<Int> =
        repository.clearLastPlayedData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
