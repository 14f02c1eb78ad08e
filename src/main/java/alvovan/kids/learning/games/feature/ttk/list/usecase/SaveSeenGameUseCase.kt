/*
 * Passes a SeenSuggestion straight to the repository's save call and returns its Long result,
 * setting no schedulers, so threading is left to the repository or caller.
 */
package alvovan.kids.learning.games.feature.ttk.list.usecase

import com.alvovan.lib.activities.SeenSuggestion
import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single

import alvovan.kids.learning.games.data.source.TtkRepository

class SaveSeenGameUseCase(
        private val ttkRepository: TtkRepository
) : BaseUseCase<SeenSuggestion, Long> {

    override fun execute(values: SeenSuggestion): Single<Long> = ttkRepository.saveSeenGame(values)
}
