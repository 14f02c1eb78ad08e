/*
 * Constructs the TTK list view model for Koin by resolving each of its sixteen dependencies from
 * the calling scope and passing them to TtkListVmImpl. TtkModule registers this definition under
 * the TtkListVm type, so screens receive the implementation through that interface. The
 * dependencies cover loading games with and without suggestions, curriculum lookups, album
 * storage, play and seen history, marketing consent, configuration and offer destinations, plus
 * the shared Parameters and RemoteLogger.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.player.usecase.GetAlbumStoreByHashUseCase
import com.alvovan.lib.player.usecase.GetAlbumStoreUseCase
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import com.alvovan.lib.server.entities.Parameters
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.feature.curriculum.usecase.GetCurriculumUseCase
import alvovan.kids.learning.games.feature.curriculum.usecase.GetCurriculumsUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.ttk.list.TtkListVmImpl
import alvovan.kids.learning.games.feature.ttk.list.usecase.CleanupTtkHistoryUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.SavePlayedGameUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.SaveSeenGameUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.SetMarketingConsentUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.StoreAlbumsUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.TtkListGetGamesUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.TtkListGetGamesWithSuggestionsUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

object TtkListVmDefinition : Function2<Scope, DefinitionParameters, TtkListVmImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): TtkListVmImpl {
        // Arguments are positional, so this order must follow TtkListVmImpl's constructor. Each
        // get resolves one binding, and a missing binding makes Koin throw while the view model is
        // being created. The caller's params are not read, so nothing can be supplied per screen.
        return TtkListVmImpl(
            scope.get<TtkListGetGamesUseCase>(),
            scope.get<TtkListGetGamesWithSuggestionsUseCase>(),
            scope.get<GetCurriculumsUseCase>(),
            scope.get<GetCurriculumUseCase>(),
            scope.get<StoreAlbumsUseCase>(),
            scope.get<GetAlbumStoreUseCase>(),
            scope.get<GetAlbumStoreByHashUseCase>(),
            scope.get<GetStoredOfferPageDestinationUseCase>(),
            scope.get<GetConfigurationsUseCase>(),
            scope.get<SavePlayedGameUseCase>(),
            scope.get<SaveSeenGameUseCase>(),
            scope.get<CleanupTtkHistoryUseCase>(),
            scope.get<SetMarketingConsentUseCase>(),
            scope.get<IsLastSlideLocallyExistUseCase>(),
            scope.get<Parameters>(),
            scope.get<RemoteLogger>(),
        )
    }
}
