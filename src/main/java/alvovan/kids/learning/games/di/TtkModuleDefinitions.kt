/*
 * Registers, in a Koin module, how to build nine view models and the repositories, data sources,
 * Room DAOs and use cases beneath them. Each object is described by a private Scope extension
 * lambda that calls its constructor and fills every argument with get(). invoke then hands each
 * lambda to viewModel, single or factory, and that choice sets how long an instance lives. Lookups
 * run downward: view models ask for use cases, use cases ask for repositories, repositories ask
 * for data sources, and local data sources ask for DAOs drawn from one shared HistoryDatabase.
 */
package alvovan.kids.learning.games.di

import androidx.room.Room

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import alvovan.kids.learning.games.data.source.CategoryDataSource
import alvovan.kids.learning.games.data.source.CategoryRepository
import alvovan.kids.learning.games.data.source.CurriculumRepository
import alvovan.kids.learning.games.data.source.PlayOfflineRepository
import alvovan.kids.learning.games.data.source.SearchDataSource
import alvovan.kids.learning.games.data.source.SearchRepository
import alvovan.kids.learning.games.data.source.SideMenuRepository
import alvovan.kids.learning.games.data.source.TtkRepository
import alvovan.kids.learning.games.data.source.local.CurriculumLocalDataSource
import alvovan.kids.learning.games.data.source.local.PlayOfflineLocalDataSource
import alvovan.kids.learning.games.data.source.local.SideMenuLocalDataSource
import alvovan.kids.learning.games.data.source.local.TtkLocalDataSource
import alvovan.kids.learning.games.data.source.remote.CurriculumRemoteDataSource
import alvovan.kids.learning.games.data.source.remote.TtkRemoteDataSource
import alvovan.kids.learning.games.feature.category.CategoryListVm
import alvovan.kids.learning.games.feature.category.CategoryListVmImpl
import alvovan.kids.learning.games.feature.category.usecase.CategoryListGetCategoryUseCase
import alvovan.kids.learning.games.feature.core.usecase.DeleteTemporaryGamesUseCase
import alvovan.kids.learning.games.feature.curriculum.CurriculumVm
import alvovan.kids.learning.games.feature.curriculum.CurriculumVmImpl
import alvovan.kids.learning.games.feature.curriculum.usecase.GetCurriculumUseCase
import alvovan.kids.learning.games.feature.curriculum.usecase.GetCurriculumsUseCase
import alvovan.kids.learning.games.feature.curriculum.usecase.ResetCurriculumsUseCase
import alvovan.kids.learning.games.feature.curriculum.usecase.UnlockCurriculumGameUseCase
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVmImpl
import alvovan.kids.learning.games.feature.offline.usecase.DeleteGameUseCase
import alvovan.kids.learning.games.feature.offline.usecase.GetOfflineGamesUseCase
import alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVm
import alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVmImpl
import alvovan.kids.learning.games.feature.rating.usecase.ShowRateUsDialogUseCase
import alvovan.kids.learning.games.feature.rating.usecase.StoreUserRatedAppUseCase
import alvovan.kids.learning.games.feature.rating.viewmodel.RateUsVm
import alvovan.kids.learning.games.feature.search.SearchVm
import alvovan.kids.learning.games.feature.search.SearchVmImpl
import alvovan.kids.learning.games.feature.search.usecase.SearchUseCase
import alvovan.kids.learning.games.feature.search.usecase.ToggleSearchUseCase
import alvovan.kids.learning.games.feature.splash.usecase.PrepareAppUseCase
import alvovan.kids.learning.games.feature.splash.viewmodel.SplashScreenVm
import alvovan.kids.learning.games.feature.splash.viewmodel.SplashScreenVmImpl
import alvovan.kids.learning.games.feature.ttk.list.TtkListVm
import alvovan.kids.learning.games.feature.ttk.list.TtkListVmImpl
import alvovan.kids.learning.games.feature.ttk.list.usecase.CleanupTtkHistoryUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.GetLocallyAvailableGamesUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.SavePlayedGameUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.SaveSeenGameUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.SetMarketingConsentUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.StoreAlbumsUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.TtkListGetGamesUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.TtkListGetGamesWithSuggestionsUseCase
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVmImpl
import alvovan.kids.learning.games.feature.ttk.sidemenu.usecase.SetDrawerStateUseCase
import alvovan.kids.learning.games.player.loader.usecase.UpdateGameEntityUseCase
import alvovan.kids.learning.games.room.HistoryDatabase
import alvovan.kids.learning.games.room.dao.CurriculumDao
import alvovan.kids.learning.games.room.dao.CurriculumMetadataDao
import alvovan.kids.learning.games.room.dao.HistoryDao

/**
 * Implements (Module) -> Unit, so calling this object with a Module adds every definition below to
 * that module. Because it is an object, each definition lambda is created once and reused by any
 * module it is applied to.
 */
internal object TtkModuleDefinitions : (Module) -> Unit {
    /**
     * Named arguments tie each get() to the declared type of its parameter. Koin resolves them
     * only when a TtkListVm is requested, so a type with no definition in the running container
     * fails at that moment, not at startup. The use cases here are factories, so each new view
     * model gets its own use case instances.
     */
    private val ttkListVmDefinition: Scope.(params: DefinitionParameters) -> TtkListVmImpl = {
        TtkListVmImpl(
            ttkListGetGamesWithSuggestionsUseCase = get(),
            getLocallyAvailableGamesUseCase = get(),
            showRateUsDialogUseCase = get(),
            setMarketingConsentUseCase = get(),
            mapper = get(),
            dispatchers = get(),
            logger = get(),
            resourceFacade = get()
        )
    }

    /**
     * getCurriculums and resetCurriculums resolve to the factory definitions registered in invoke,
     * so each CurriculumVm gets its own instances. The params argument is never read, here or in
     * any other definition in this object.
     */
    private val curriculumVmDefinition: Scope.(params: DefinitionParameters) -> CurriculumVmImpl = {
        CurriculumVmImpl(
            getCurriculums = get(),
            mapper = get(),
            logger = get(),
            dispatchers = get(),
            resourceFacade = get(),
            resetCurriculums = get()
        )
    }

    /**
     * The mapper, dispatchers, logger and resourceFacade arguments are resolved by type from the
     * same container, in the same way as for the other view models.
     */
    private val categoryListVmDefinition: Scope.(params: DefinitionParameters) -> CategoryListVmImpl = {
        CategoryListVmImpl(
            getCategoryUseCase = get(),
            categoryListMapper = get(),
            showRateUsDialogUseCase = get(),
            dispatchers = get(),
            logger = get(),
            resourceFacade = get()
        )
    }
    /**
     * These are positional get() calls, so each one infers its type from the constructor parameter
     * in that position. Reordering parameters of different types changes which definition each
     * call resolves.
     */
    private val ttkSideMenuVmDefinition: Scope.(params: DefinitionParameters) -> TtkSideMenuVmImpl =
        { TtkSideMenuVmImpl(get(), get()) }

    /**
     * Unlike the other view models, this definition's type is the concrete RateUsVm. It is
     * therefore registered and looked up under that class rather than under an interface.
     */
    private val rateUsVmDefinition: Scope.(params: DefinitionParameters) -> RateUsVm =
        { RateUsVm(get(), get(), get()) }

    // PlayOffline feature
    private val playOfflineVmDefinition: Scope.(params: DefinitionParameters) -> PlayOfflineVmImpl = {
        PlayOfflineVmImpl(
            getOfflineGamesUseCase = get(),
            deleteGameUseCase = get(),
            showRateUsDialogUseCase = get(),
            dispatchers = get(),
            playOfflineMapper = get(),
            logger = get(),
            resourceFacade = get()
        )
    }

    /**
     * This view model needs only dispatchers and a logger, so it does not touch any repository or
     * use case defined here.
     */
    private val downloadManagerVmDefinition: Scope.(params: DefinitionParameters) -> DownloadManagerVmImpl = {
        DownloadManagerVmImpl(
            dispatchers = get(),
            logger = get()
        )
    }

    /**
     * Combines the search toggle and query use cases (both factories) with a mapper and
     * playGameLoader, all resolved by type when the view model is created.
     */
    private val searchVmDefinition: Scope.(params: DefinitionParameters) -> SearchVmImpl = {
        SearchVmImpl(
            toggleSearchUseCase = get(),
            searchUseCase = get(),
            searchUseCaseMapper = get(),
            playGameLoader = get()
        )
    }

    /**
     * Three positional get() calls, each typed by the matching SplashScreenVmImpl constructor
     * parameter.
     */
    private val splashScreenVmDefinition: Scope.(params: DefinitionParameters) -> SplashScreenVmImpl =
        {
            SplashScreenVmImpl(get(), get(), get())
        }

    // Database
    private val historyDatabaseDefinition: Scope.(params: DefinitionParameters) -> HistoryDatabase = {
        Room.databaseBuilder(get(), HistoryDatabase::class.java, "historyDb")
            .build()
    }

    /**
     * Both the database and this DAO are singles, so every consumer of HistoryDao shares one DAO
     * object taken from one Room instance.
     */
    private val historyDaoDefinition: Scope.(params: DefinitionParameters) -> HistoryDao =
        { get<HistoryDatabase>().historyDao() }

    /**
     * The remote source is a single, so it holds one ktorClient reference for the life of the
     * container.
     */
    private val ttkRemoteDataSourceDefinition: Scope.(params: DefinitionParameters) -> TtkRemoteDataSource =
        { TtkRemoteDataSource(ktorClient = get()) }

    /**
     * Wraps the dataStore resolved from the container. As a single, all side-menu reads and writes
     * pass through this one object.
     */
    private val sideMenuLocalDataSourceDefinition: Scope.(params: DefinitionParameters) -> SideMenuLocalDataSource =
        { SideMenuLocalDataSource(dataStore = get()) }

    private val sideMenuRepositoryDefinition: Scope.(params: DefinitionParameters) -> SideMenuRepository =
        { SideMenuRepository(sideMenuLocalDataSource = get()) }

    /**
     * Every argument resolves to a single. For example, the SideMenuRepository held here is the
     * same instance that SetDrawerStateUseCase, ToggleSearchUseCase and SetMarketingConsentUseCase
     * receive.
     */
    private val ttkRepositoryDefinition: Scope.(params: DefinitionParameters) -> TtkRepository =
        { TtkRepository(ttkLocalDataSource = get(), ttkRemoteDataSource = get(), sideMenu = get()) }

    /**
     * Reuses the TtkRemoteDataSource single, so category fetches and TTK fetches go through one
     * remote source object.
     */
    private val categoryDataSourceDefinition: Scope.(params: DefinitionParameters) -> CategoryDataSource =
        { CategoryDataSource(ttkRemoteDataSource = get()) }

    private val categoryRepositoryDefinition: Scope.(params: DefinitionParameters) -> CategoryRepository =
        { CategoryRepository(categoryDataSource = get()) }

    /**
     * All three DAO definitions call get<HistoryDatabase>(), so the history, curriculum and
     * curriculum metadata DAOs share one Room instance backed by the database named "historyDb".
     */
    private val curriculumMetadataDaoDefinition: Scope.(params: DefinitionParameters) -> CurriculumMetadataDao =
        { get<HistoryDatabase>().curriculumMetadataDao() }

    private val curriculumDaoDefinition: Scope.(params: DefinitionParameters) -> CurriculumDao =
        { get<HistoryDatabase>().curriculumDao() }

    /**
     * Both DAOs come from the single HistoryDatabase, so the metadata and curriculum tables are
     * read through one database connection pool.
     */
    private val curriculumLocalDataSourceDefinition: Scope.(params: DefinitionParameters) -> CurriculumLocalDataSource =
        { CurriculumLocalDataSource(curriculumMetadataDao = get(), curriculumDao = get()) }

    private val curriculumRemoteDataSourceDefinition: Scope.(params: DefinitionParameters) -> CurriculumRemoteDataSource =
        { CurriculumRemoteDataSource(ktorClient = get()) }

    /**
     * Pairs the local and remote curriculum sources. Both are singles, so every curriculum use
     * case sees the same pair.
     */
    private val curriculumRepositoryDefinition: Scope.(params: DefinitionParameters) -> CurriculumRepository =
        { CurriculumRepository(localDataSource = get(), remoteDataSource = get()) }

    /**
     * Builds on the HistoryDao single, so offline-game queries read the same database as the
     * history use cases.
     */
    private val playOfflineLocalDataSourceDefinition: Scope.(params: DefinitionParameters) -> PlayOfflineLocalDataSource =
        { PlayOfflineLocalDataSource(historyDao = get()) }

    private val playOfflineRepositoryDefinition: Scope.(params: DefinitionParameters) -> PlayOfflineRepository =
        { PlayOfflineRepository(playOfflineLocalDataSource = get()) }

    private val searchDataSourceDefinition: Scope.(params: DefinitionParameters) -> SearchDataSource =
        { SearchDataSource(searchService = get()) }

    private val searchRepositoryDefinition: Scope.(params: DefinitionParameters) -> SearchRepository =
        { SearchRepository(searchDataSource = get()) }

    /**
     * playedGameDao is resolved by the declared type of that constructor parameter.
     */
    private val ttkLocalDataSourceDefinition: Scope.(params: DefinitionParameters) -> TtkLocalDataSource =
        { TtkLocalDataSource(playedGameDao = get()) }

    /**
     * Positional get() calls, typed by the TtkListGetGamesUseCase constructor parameters.
     */
    private val ttkListGetGamesUseCaseDefinition: Scope.(params: DefinitionParameters) -> TtkListGetGamesUseCase =
        { TtkListGetGamesUseCase(get(), get()) }

    /**
     * A factory wrapping another factory: each instance of this use case receives its own new
     * TtkListGetGamesUseCase.
     */
    private val ttkListGetGamesWithSuggestionsUseCaseDefinition: Scope.(params: DefinitionParameters) -> TtkListGetGamesWithSuggestionsUseCase =
        {
            TtkListGetGamesWithSuggestionsUseCase(
                ttkListGetGamesUseCase = get(),
                logger = get()
            )
        }

    /**
     * dispatcherProvider is resolved alongside the SideMenuRepository single, so drawer-state
     * writes share that single with the other side-menu use cases.
     */
    private val setDrawerStateUseCaseDefinition: Scope.(params: DefinitionParameters) -> SetDrawerStateUseCase =
        { SetDrawerStateUseCase(sideMenuRepository = get(), logger = get(), dispatcherProvider = get()) }

    private val showRateUsDialogUseCaseDefinition: Scope.(params: DefinitionParameters) -> ShowRateUsDialogUseCase =
        { ShowRateUsDialogUseCase(rateUsRepository = get(), logger = get()) }

    /**
     * Reaches HistoryDao directly instead of going through a repository, and pairs it with
     * gameAssetLoader.
     */
    private val updateGameEntityUseCaseDefinition: Scope.(params: DefinitionParameters) -> UpdateGameEntityUseCase =
        { UpdateGameEntityUseCase(historyDao = get(), gameAssetLoader = get()) }

    private val storeUserRatedAppUseCaseDefinition: Scope.(params: DefinitionParameters) -> StoreUserRatedAppUseCase =
        { StoreUserRatedAppUseCase(rateUsRepository = get(), logger = get()) }

    private val categoryListGetCategoryUseCaseDefinition: Scope.(params: DefinitionParameters) -> CategoryListGetCategoryUseCase =
        { CategoryListGetCategoryUseCase(categoryRepository = get(), logger = get()) }

    /**
     * Reads curriculums through the repository but also takes HistoryDao directly, so it touches
     * both the curriculum and history DAOs of the same database.
     */
    private val getCurriculumUseCaseDefinition: Scope.(params: DefinitionParameters) -> GetCurriculumUseCase =
        { GetCurriculumUseCase(curriculumRepository = get(), historyDao =  get(), logger = get()) }

    /**
     * Takes CurriculumDao directly instead of CurriculumRepository.
     */
    private val unlockCurriculumGameUseCaseDefinition: Scope.(params: DefinitionParameters) -> UnlockCurriculumGameUseCase =
        { UnlockCurriculumGameUseCase(curriculumDao = get(), logger = get()) }

    private val getCurriculumsUseCaseDefinition: Scope.(params: DefinitionParameters) -> GetCurriculumsUseCase =
        { GetCurriculumsUseCase(curriculumRepository = get(), logger = get()) }

    private val resetCurriculumsUseCaseDefinition: Scope.(params: DefinitionParameters) -> ResetCurriculumsUseCase =
        { ResetCurriculumsUseCase(curriculumRepository = get(), logger = get()) }

    /**
     * Combines the offline repository with gameAssetLoader. DeleteGameUseCase and
     * DeleteTemporaryGamesUseCase depend on the same loader type.
     */
    private val getOfflineGamesUseCaseDefinition: Scope.(params: DefinitionParameters) -> GetOfflineGamesUseCase =
        { GetOfflineGamesUseCase(playOfflineRepository = get(), gameAssetLoader = get(), logger = get()) }

    private val deleteGameUseCaseDefinition: Scope.(params: DefinitionParameters) -> DeleteGameUseCase =
        { DeleteGameUseCase(gameAssetLoader = get(), logger = get()) }

    private val getLocallyAvailableGamesUseCaseDefinition: Scope.(params: DefinitionParameters) -> GetLocallyAvailableGamesUseCase =
        { GetLocallyAvailableGamesUseCase(ttkRepository = get(), logger = get()) }

    /**
     * Depends on DeleteTemporaryGamesUseCase. That use case is registered in invoke after this
     * one, which is fine because Koin looks it up only when a PrepareAppUseCase is built.
     */
    private val prepareAppUseCaseDefinition: Scope.(params: DefinitionParameters) -> PrepareAppUseCase =
        { PrepareAppUseCase(deleteTemporaryGamesUseCase = get(), logger = get()) }

    private val deleteTemporaryGamesUseCaseDefinition: Scope.(params: DefinitionParameters) -> DeleteTemporaryGamesUseCase =
        { DeleteTemporaryGamesUseCase(gameAssetLoader = get(), logger = get()) }

    private val storeAlbumsUseCaseDefinition: Scope.(params: DefinitionParameters) -> StoreAlbumsUseCase =
        { StoreAlbumsUseCase(ttkRepository = get(), logger = get()) }

    private val searchUseCaseDefinition: Scope.(params: DefinitionParameters) -> SearchUseCase =
        { SearchUseCase(searchRepository = get(), logger = get()) }

    /**
     * Resolves the same SideMenuRepository single that ToggleSearchUseCase and
     * SetDrawerStateUseCase use.
     */
    private val setMarketingConsentUseCaseDefinition: Scope.(params: DefinitionParameters) -> SetMarketingConsentUseCase =
        { SetMarketingConsentUseCase(sideMenuRepository = get(), dispatchersProvider = get(), logger = get()) }

    private val toggleSearchUseCaseDefinition: Scope.(params: DefinitionParameters) -> ToggleSearchUseCase =
        { ToggleSearchUseCase(sideMenuRepository = get(), logger = get()) }

    /**
     * Named arguments make the argument order irrelevant. Played and seen games both go through
     * the TtkRepository single.
     */
    private val savePlayedGameUseCaseDefinition: Scope.(params: DefinitionParameters) -> SavePlayedGameUseCase =
        { SavePlayedGameUseCase(logger = get(), dispatchersProvider = get(), ttkRepository = get()) }

    private val saveSeenGameUseCaseDefinition: Scope.(params: DefinitionParameters) -> SaveSeenGameUseCase =
        { SaveSeenGameUseCase(logger = get(), dispatchersProvider = get(), ttkRepository = get()) }

    /**
     * Cleanup goes through the same TtkRepository single as the save use cases, so it acts on the
     * same local source they write to.
     */
    private val cleanupTtkHistoryUseCaseDefinition: Scope.(params: DefinitionParameters) -> CleanupTtkHistoryUseCase =
        { CleanupTtkHistoryUseCase(ttkRepository = get(), logger = get(), dispatchersProvider = get()) }


    /**
     * Registration order within this method does not set construction order, because each lambda
     * runs only when its type is first requested.
     */
    override fun invoke(module: Module) {
        // viewModel registers the definition under the interface type given here, so callers must
        // request TtkListVm. Asking for TtkListVmImpl finds no definition.
        module.viewModel<TtkListVm> { ttkListVmDefinition(it) }
        module.viewModel<CurriculumVm> { curriculumVmDefinition(it) }
        module.viewModel<SplashScreenVm> { splashScreenVmDefinition(it) }
        module.viewModel<TtkSideMenuVm> { ttkSideMenuVmDefinition(it) }
        module.viewModel<RateUsVm> { rateUsVmDefinition(it) }
        module.viewModel<CategoryListVm> { categoryListVmDefinition(it) }
        module.viewModel<SearchVm> { searchVmDefinition(it) }
        module.viewModel<PlayOfflineVm> { playOfflineVmDefinition(it) }
        module.viewModel<DownloadManagerVm> { downloadManagerVmDefinition(it) }

        // single makes Koin build the database on first request and then return that same
        // instance, which the DAO singles depend on.
        module.single { historyDatabaseDefinition(it) }
        module.single { historyDaoDefinition(it) }

        module.single { ttkRemoteDataSourceDefinition(it) }
        module.single { sideMenuLocalDataSourceDefinition(it) }
        module.single { sideMenuRepositoryDefinition(it) }
        module.single { ttkRepositoryDefinition(it) }

        module.single { categoryDataSourceDefinition(it) }
        module.single { categoryRepositoryDefinition(it) }

        module.single { curriculumMetadataDaoDefinition(it) }
        module.single { curriculumDaoDefinition(it) }
        module.single { curriculumLocalDataSourceDefinition(it) }
        module.single { curriculumRemoteDataSourceDefinition(it) }
        module.single { curriculumRepositoryDefinition(it) }

        module.single { playOfflineLocalDataSourceDefinition(it) }
        module.single { playOfflineRepositoryDefinition(it) }

        module.single { searchDataSourceDefinition(it) }
        module.single { searchRepositoryDefinition(it) }

        // From the next line on, every use case is a factory, so each get() builds a new one.
        // State shared between consumers lives only in the single repositories and data sources
        // above.
        module.single { ttkLocalDataSourceDefinition(it) }
        module.factory { ttkListGetGamesUseCaseDefinition(it) }
        module.factory { ttkListGetGamesWithSuggestionsUseCaseDefinition(it) }
        module.factory { setDrawerStateUseCaseDefinition(it) }
        // ShowRateUsDialogUseCase is injected into three view models. Because this is a factory,
        // each of them receives a separate instance.
        module.factory { showRateUsDialogUseCaseDefinition(it) }
        module.factory { updateGameEntityUseCaseDefinition(it) }
        module.factory { storeUserRatedAppUseCaseDefinition(it) }
        module.factory { categoryListGetCategoryUseCaseDefinition(it) }
        module.factory { getCurriculumUseCaseDefinition(it) }
        module.factory { unlockCurriculumGameUseCaseDefinition(it) }
        module.factory { getCurriculumsUseCaseDefinition(it) }
        module.factory { resetCurriculumsUseCaseDefinition(it) }
        module.factory { getOfflineGamesUseCaseDefinition(it) }
        module.factory { deleteGameUseCaseDefinition(it) }

        module.factory { getLocallyAvailableGamesUseCaseDefinition(it) }
        module.factory { prepareAppUseCaseDefinition(it) }
        module.factory { deleteTemporaryGamesUseCaseDefinition(it) }

        module.factory { storeAlbumsUseCaseDefinition(it) }

        module.factory { searchUseCaseDefinition(it) }
        module.factory { setMarketingConsentUseCaseDefinition(it) }
        module.factory { toggleSearchUseCaseDefinition(it) }

        module.factory { savePlayedGameUseCaseDefinition(it) }
        module.factory { saveSeenGameUseCaseDefinition(it) }
        module.factory { cleanupTtkHistoryUseCaseDefinition(it) }
    }
}
