/*
 * Wraps the repository call that clears the slide scores of every album. It takes no parameters,
 * does its work on the io scheduler and delivers its Int result on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * Forgets every slide score.
 */
class ClearAllAlbumsProgressUseCase(private val repository: GameLoaderRepository) : NoParametersBaseUseCase<Int> {
    /**
     * Nothing is scheduled until the returned Single is subscribed.
     */
    override fun execute(): Single<Int> =
        repository.clearAllAlbumsProgress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
