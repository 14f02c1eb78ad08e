/*
 * Exposes the repository's deleteOldGames call as a no-argument use case returning an Int; this
 * class sets no schedulers.
 */
package alvovan.kids.learning.games.feature.ttk.list.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase

import io.reactivex.Single

import alvovan.kids.learning.games.data.source.TtkRepository

class CleanupTtkHistoryUseCase(
        private val ttkRepository: TtkRepository
) : NoParametersBaseUseCase<Int> {
    override fun execute(): Single<Int> = ttkRepository.deleteOldGames()
}
