/*
 * Wraps the offline repository's set of store keys as a no-argument use case, with threading
 * decided here rather than by callers.
 */
package alvovan.kids.learning.games.feature.ttk.list.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.PlayOfflineRepository

class GetLocallyAvailableGamesUseCase(
        private val playOfflineRepository: PlayOfflineRepository
) : NoParametersBaseUseCase<Set<Long>> {
    override fun execute(): Single<Set<Long>> {
        // The subscription runs on the IO scheduler and the resulting Set<Long> is delivered on
        // the Android main thread.
        return playOfflineRepository.locallyAvailableGamesStorePks
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
