/*
 * Wraps the repository call that clears one album's slide scores in a Single. The work runs on the
 * io scheduler, and the Int result is delivered on the Android main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * Forgets the slide scores of one album (by album pk).
 */
class ClearAlbumProgressUseCase(private val repository: GameLoaderRepository) : BaseUseCase<Long, Int> {
    /**
     * subscribeOn moves to io only the work done when the Single is subscribed.
     */
    override fun execute(values: Long): Single<Int> =
        repository.clearAlbumProgress(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
