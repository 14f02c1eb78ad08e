/*
 * Removes a downloaded game through the repository, passing the store key and force flag
 * unchanged; the repository work is subscribed on the RxJava io scheduler and its result is
 * delivered on the Android main thread, so subscribers can touch views directly.
 */
package alvovan.kids.learning.games.feature.offline.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.PlayOfflineRepository

/**
 * force is set when an updated game is deleted to be downloaded again.
 */
class DeleteGameUseCase(private val repository: PlayOfflineRepository) : BaseUseCase<DeleteGameUseCase.Params, Any> {

    class Params(val storePk: Long, val force: Boolean)

    override fun execute(values: Params): Single<Any> {
        return repository.deleteGame(values.storePk, values.force)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
