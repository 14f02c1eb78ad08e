package alvovan.kids.learning.games.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.data.source.PlayerDataSource
import alvovan.kids.learning.games.data.source.PlayerRepository
import alvovan.kids.learning.games.data.source.local.PlayerLocalDataSource
import alvovan.kids.learning.games.player.data.source.GameLoaderDataSource
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository
import alvovan.kids.learning.games.player.data.source.local.GameLoaderLocalDataSource
import alvovan.kids.learning.games.player.data.source.remote.GameLoaderRemoteDataSource
import alvovan.kids.learning.games.player.loader.usecase.ClearAlbumProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearAllAlbumsProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearAllLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearGameFilesUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearGameMetadataUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearSlideProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.GetAlbumProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.GetAlbumStructureUseCase
import alvovan.kids.learning.games.player.loader.usecase.GetLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadGameUseCase
import alvovan.kids.learning.games.player.loader.usecase.ReportGameEndUseCase
import alvovan.kids.learning.games.player.loader.usecase.ReportGameStartUseCase
import alvovan.kids.learning.games.player.loader.usecase.SetLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.UpdateSlideProgressUseCase
import alvovan.kids.learning.games.player.loader.viewmodel.GameLoaderVm
import alvovan.kids.learning.games.player.loader.viewmodel.GameLoaderVmImpl
import alvovan.kids.learning.games.player.viewmodel.PlayerVm
import alvovan.kids.learning.games.player.viewmodel.PlayerVmImpl

/**
 * Koin module for the Player feature.
 * Declares the player and game loader view models, data sources, repositories and use cases.
 */
object PlayerModule {

    fun getModule(): Module = module {

        // ViewModels
        viewModel<GameLoaderVm> { GameLoaderVmImpl(get(), get(), get()) }

        // Each get() is resolved by its constructor parameter's type when the view model is
        // created. A type with no definition in a loaded module fails then, not at startup.
        viewModel<PlayerVm> { PlayerVmImpl(get(), get(), get(), get(), get(), get(), get(), get()) }

        // Remote Data Source
        single { GameLoaderRemoteDataSource(get(), get()) }

        // Local Data Source
        single { GameLoaderLocalDataSource(get()) }

        // PlayerLocalDataSource
        single { PlayerLocalDataSource() }

        // Repository
        single<GameLoaderRepository> {
            // Both sources share the GameLoaderDataSource type, so the explicit type argument
            // picks the binding. Swapping these two lines would still compile but would swap the
            // remote and local roles.
            GameLoaderRepository(
                get(),
                get<GameLoaderRemoteDataSource>(),
                get<GameLoaderLocalDataSource>()
            )
        }

        // PlayerRepository
        single {
            // A bare get() would look up a PlayerDataSource binding, which is never declared here,
            // so the concrete type is requested.
            PlayerRepository(get<PlayerLocalDataSource>())
        }

        // Use Cases
        factory { LoadGameUseCase(get()) }
        // These factories build a new use case on every request. The repositories they receive are
        // single, so all use cases share one instance.
        factory { ClearGameFilesUseCase(get()) }
        factory { IsLastSlideLocallyExistUseCase(get()) }
        factory { GetLastPlayedSlideUseCase(get()) }
        factory { SetLastPlayedSlideUseCase(get()) }
        factory { ClearAllLastPlayedSlideUseCase(get()) }
        factory { UpdateSlideProgressUseCase(get()) }
        factory { GetAlbumProgressUseCase(get()) }
        factory { ReportGameStartUseCase(get()) }
        factory { ReportGameEndUseCase(get()) }
        factory { ClearSlideProgressUseCase(get()) }
        factory { ClearAlbumProgressUseCase(get()) }
        factory { ClearAllAlbumsProgressUseCase(get()) }
        factory { ClearGameMetadataUseCase(get()) }
        factory { GetAlbumStructureUseCase(get()) }
        factory(definition = UpdateGameEntityUseCaseFactory)
    }
}
