/*
 * Declares the Koin module for the TTK feature, along with the schema migration for the play
 * history database. getModule registers data sources, repositories, DAOs, view models and use
 * cases. A single is built once per Koin container and then reused, a factory builds a new
 * instance on every request, and a viewModel entry follows the requesting screen's ViewModel
 * lifecycle. Singles are created lazily on first request, so the order of declarations here does
 * not set construction order; a dependency only has to be registered in a loaded module.
 */
package alvovan.kids.learning.games.di

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.feature.category.CategoryListVm
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm
import alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVm
import alvovan.kids.learning.games.feature.search.SearchVm
import alvovan.kids.learning.games.feature.ttk.list.TtkListVm
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm
import alvovan.kids.learning.games.room.HistoryDatabase

object TtkModule {
    /**
     * Moves HistoryDatabase from version 2 to 3 by rebuilding PlayedGame, changing albumId from
     * INTEGER to TEXT and renaming dateSeen to created. SQLite cannot retype a column in place, so
     * the rows are copied to a temporary table, the old table is dropped and recreated, and the
     * rows are copied back. For example, an albumId of 42 becomes '42'.
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PlayedGameTemp` (id INTEGER PRIMARY KEY, albumId INTEGER, duration INTEGER, completed BOOLEAN, dateSeen INTEGER)"
            )
            // Copies every row out before the drop; without this step all played-game history
            // would be lost.
            database.execSQL(
                "INSERT INTO PlayedGameTemp (id, albumId, duration, completed, dateSeen) SELECT id, albumId, duration, completed, dateSeen FROM PlayedGame"
            )
            database.execSQL("DROP TABLE IF EXISTS `PlayedGame`")
            // Recreates the table in its version 3 shape, with albumId as TEXT and created
            // replacing dateSeen.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PlayedGame` (id INTEGER PRIMARY KEY, albumId TEXT, duration INTEGER, completed BOOLEAN, created INTEGER)"
            )
            // Keeps each row's id, so primary keys survive. The old dateSeen value lands in
            // created, and albumId is cast to text.
            database.execSQL(
                "INSERT INTO PlayedGame (id, albumId, duration, completed, created) SELECT id, CAST(albumId as TEXT), duration, completed, dateSeen FROM PlayedGameTemp"
            )
            // Removes the scratch table once its rows are back in PlayedGame.
            database.execSQL("DROP TABLE IF EXISTS `PlayedGameTemp`")
        }
    }

    /**
     * Builds a new Module on each call; its definitions take effect only once the module is loaded
     * into Koin.
     */
    fun getModule(): Module = module {
        single(definition = TtkRemoteDataSourceDefinition)
        single(definition = TtkRepositoryDefinition)
        TtkLocalDataSourceDefinition()
        // View models are registered under the abstract type their screens ask for.
        viewModel<TtkListVm>(definition = TtkListVmDefinition)

        // A single Room HistoryDatabase stored as historyDb. Opening a version 2 file runs
        // MIGRATION_2_3, while a version step with no registered migration makes Room fail when
        // the database opens.
        single {
            Room.databaseBuilder(androidApplication(), HistoryDatabase::class.java, "historyDb")
                .addMigrations(MIGRATION_2_3)
                .build()
        }
        // Resolves the database single above, so every HistoryDao comes from the same
        // HistoryDatabase.
        single(definition = HistoryDaoDefinition)

        single(definition = CategoryDataSourceDefinition)
        single(definition = CategoryRepositoryDefinition)

        single(definition = SideMenuLocalDataSourceDefinition)
        single(definition = SideMenuRepositoryDefinition)

        single(definition = CurriculumMetadataDaoDefinition)
        single(definition = CurriculumDaoDefinition)
        CurriculumLocalDataSourceDefinition()
        CurriculumRemoteDataSourceDefinition()
        CurriculumRepositoryDefinition()
        CurriculumVmDefinition()

        SearchDataSourceDefinition()
        SearchRepositoryDefinition()

        PlayOfflineLocalDataSourceDefinition()
        PlayOfflineRepositoryDefinition()

        SplashScreenVmDefinition()
        viewModel<DownloadManagerVm>(definition = DownloadManagerVmDefinition)
        viewModel<PlayOfflineVm>(definition = PlayOfflineVmDefinition)
        viewModel<TtkSideMenuVm>(definition = TtkSideMenuVmFactory)
        viewModel<CategoryListVm>(definition = CategoryListVmDefinition)
        viewModel<SearchVm>(definition = SearchVmDefinition)
        // No type argument is given here, so the binding uses the definition's own return type
        // rather than an interface.
        viewModel(definition = RateUsVmDefinition)

        TtkListGetGamesUseCaseDefinition()
        TtkListGetGamesWithSuggestionsUseCaseDefinition()
        // Use cases are factories, so every view model or use case that resolves one gets a
        // freshly built instance.
        factory(definition = CategoryListGetCategoryUseCaseFactory)
        factory(definition = GetCurriculumUseCaseFactory)
        factory(definition = GetCurriculumsUseCaseFactory)
        factory(definition = ResetCurriculumsUseCaseFactory)
        factory(definition = UnlockCurriculumGameUseCaseFactory)
        factory(definition = ShowRateUsDialogUseCaseFactory)
        factory(definition = StoreUserRatedAppUseCaseFactory)
        factory(definition = SetDrawerStateUseCaseFactory)
        factory(definition = GetLocallyAvailableGamesUseCaseFactory)
        factory(definition = GetOfflineGamesUseCaseFactory)
        factory(definition = DeleteGameUseCaseFactory)
        factory(definition = PrepareAppUseCaseFactory)
        factory(definition = DeleteTemporaryGamesUseCaseFactory)
        factory(definition = StoreAlbumsUseCaseFactory)
        factory(definition = SearchUseCaseFactory)
        factory(definition = SetMarketingConsentUseCaseFactory)
        factory(definition = ToggleSearchUseCaseFactory)
        factory(definition = SavePlayedGameUseCaseFactory)
        factory(definition = SaveSeenGameUseCaseFactory)
        factory(definition = CleanupTtkHistoryUseCaseFactory)
    }
}
