/*
 * Passes a PlayedGame straight to the repository's save call and returns its Long result, setting
 * no schedulers, so threading is left to the repository or caller.
 */
package alvovan.kids.learning.games.feature.ttk.list.usecase

import com.alvovan.lib.activities.PlayedGame
import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single

import alvovan.kids.learning.games.data.source.TtkRepository

class SavePlayedGameUseCase(
        private val ttkRepository: TtkRepository
) : BaseUseCase<PlayedGame, Long> {

    override fun execute(values: PlayedGame): Single<Long> = ttkRepository.savePlayedGame(values)
}
