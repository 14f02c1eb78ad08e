/*
 * Wraps the repository query for an album's stored slide scores, given by album pk. It runs the
 * query on the io scheduler and delivers the list on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * The stored slide scores of an album (by album pk).
 */
class GetAlbumProgressUseCase(private val repository: GameLoaderRepository) : BaseUseCase<Long, List<SlideScore>> {
    /**
     * The list comes as the repository returns it; this use case neither filters nor sorts it.
     */
    override fun execute(values: Long): Single<List<SlideScore>> =
        repository.getAlbumProgress(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
