package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * The slide index an album was left at (by album pk); 0 when it was never played.
 */
class GetLastPlayedSlideUseCase(private val repository: GameLoaderRepository) : BaseUseCase<Long, Int> {
    override fun execute(values: Long): Single<Int> =
        repository.getLastPlayedSlide(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
