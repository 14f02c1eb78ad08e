package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * Succeeds when the slide an album was left at can be played from the device, fails otherwise.
 */
class IsLastSlideLocallyExistUseCase(private val repository: GameLoaderRepository) : BaseUseCase<IsLastSlideLocallyExistUseCase.Params, Any> {
    override fun execute(values: Params): Single<Any> =
        repository.isLastSlideLocallyExist(values.albumPk)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    class Params(val albumPk: Long)
}
