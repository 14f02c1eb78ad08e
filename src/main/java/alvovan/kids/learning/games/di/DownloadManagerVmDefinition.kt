/*
 * Builds a DownloadManagerVmImpl for Koin by resolving each of its ten use-case dependencies from
 * the scope the definition runs in and passing them straight to the constructor. The object holds
 * no state, so one instance can serve every resolution. Each call asks the scope again, so whether
 * the use cases are shared or fresh depends on how each one is registered there.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.feature.core.usecase.DeleteTemporaryGamesUseCase
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVmImpl
import alvovan.kids.learning.games.feature.offline.usecase.DeleteGameUseCase
import alvovan.kids.learning.games.feature.offline.usecase.GetOfflineGamesUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.GetLocallyAvailableGamesUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearAllAlbumsProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearAllLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearGameFilesUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearGameMetadataUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadGameUseCase
import alvovan.kids.learning.games.player.loader.usecase.UpdateGameEntityUseCase

/**
 * Implementing Function2 over Scope and DefinitionParameters gives this object the same shape as a
 * Koin definition lambda, so it can be registered where such a lambda is expected.
 */
internal object DownloadManagerVmDefinition : Function2<Scope, DefinitionParameters, DownloadManagerVmImpl> {

    /**
     * Every use case must be resolvable from this scope; if one is not declared, scope.get throws
     * and no view model is built.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): DownloadManagerVmImpl {
        val deleteGameUseCase = scope.get<DeleteGameUseCase>()
        val getLocallyAvailableGamesUseCase = scope.get<GetLocallyAvailableGamesUseCase>()
        val deleteTemporaryGamesUseCase = scope.get<DeleteTemporaryGamesUseCase>()
        val getOfflineGamesUseCase = scope.get<GetOfflineGamesUseCase>()
        val updateGameEntityUseCase = scope.get<UpdateGameEntityUseCase>()
        val loadGameUseCase = scope.get<LoadGameUseCase>()
        val clearGameFilesUseCase = scope.get<ClearGameFilesUseCase>()
        val clearGameMetadataUseCase = scope.get<ClearGameMetadataUseCase>()
        val clearAllLastPlayedSlideUseCase = scope.get<ClearAllLastPlayedSlideUseCase>()
        val clearAllAlbumsProgressUseCase = scope.get<ClearAllAlbumsProgressUseCase>()
        // Arguments are positional, so their order must follow DownloadManagerVmImpl's constructor
        // parameters; the local names only make clear which type goes where.
        return DownloadManagerVmImpl(deleteGameUseCase, getLocallyAvailableGamesUseCase, deleteTemporaryGamesUseCase, getOfflineGamesUseCase, updateGameEntityUseCase, loadGameUseCase, clearGameFilesUseCase, clearGameMetadataUseCase, clearAllLastPlayedSlideUseCase, clearAllAlbumsProgressUseCase)
    }
}
