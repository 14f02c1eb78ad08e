/*
 * Tells Koin how to build the curriculum screen's view model. CurriculumVm is bound to
 * CurriculumVmImpl, and each of its six dependencies is fetched from the graph by an explicit
 * type.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.logger.RemoteLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import alvovan.kids.learning.games.feature.curriculum.CurriculumVm
import alvovan.kids.learning.games.feature.curriculum.CurriculumVmImpl
import alvovan.kids.learning.games.feature.curriculum.usecase.GetCurriculumUseCase
import alvovan.kids.learning.games.feature.curriculum.usecase.UnlockCurriculumGameUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.StoreAlbumsUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

internal val CurriculumVmDefinition: Module.() -> Unit = {
    viewModel<CurriculumVm> { params ->
        CurriculumVmImpl(
            get<GetCurriculumUseCase>(),
            get<StoreAlbumsUseCase>(),
            get<GetStoredOfferPageDestinationUseCase>(),
            get<IsLastSlideLocallyExistUseCase>(),
            get<UnlockCurriculumGameUseCase>(),
            get<RemoteLogger>()
        )
    }
}
