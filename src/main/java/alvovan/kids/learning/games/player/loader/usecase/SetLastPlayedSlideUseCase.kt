/*
 * Wraps the repository call that stores the slide index an album was left at. The write runs on
 * the io scheduler and its Long result comes back on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * Stores the slide index an album is left at.
 */
class SetLastPlayedSlideUseCase(private val repository: GameLoaderRepository) : BaseUseCase<SetLastPlayedSlideUseCase.Params, Long> {
    /**
     * albumPk and slideIndex are forwarded as given; no range check is done here.
     */
    override fun execute(values: Params): Single<Long> =
        repository.setLastPlayedSlide(values.albumPk, values.slideIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * slideIndex is a position in the game's slide list, not a slide pk.
     */
    class Params(val albumPk: Long, val slideIndex: Int)
}
