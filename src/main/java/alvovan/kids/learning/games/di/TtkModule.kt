package alvovan.kids.learning.games.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object TtkModule {
    /**
     * SQLite cannot change a column's type in place, so the table is rebuilt: copy rows out, drop
     * it, recreate it with albumId as TEXT and dateSeen renamed to created, then copy back.
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PlayedGameTemp` (id INTEGER PRIMARY KEY, albumId INTEGER, duration INTEGER, completed BOOLEAN, dateSeen INTEGER)"
            )
            // The rows must be in the temp table before PlayedGame is dropped, or they are lost.
            database.execSQL(
                "INSERT INTO PlayedGameTemp (id, albumId, duration, completed, dateSeen) SELECT id, albumId, duration, completed, dateSeen FROM PlayedGame"
            )
            database.execSQL("DROP TABLE IF EXISTS `PlayedGame`")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PlayedGame` (id INTEGER PRIMARY KEY, albumId TEXT, duration INTEGER, completed BOOLEAN, created INTEGER)"
            )
            // CAST turns each stored integer albumId into its text form, e.g. 42 becomes '42'.
            database.execSQL(
                "INSERT INTO PlayedGame (id, albumId, duration, completed, created) SELECT id, CAST(albumId as TEXT), duration, completed, dateSeen FROM PlayedGameTemp"
            )
            database.execSQL("DROP TABLE IF EXISTS `PlayedGameTemp`")
        }
    }

    /**
     * Koin resolves definitions lazily on first request, so the order of declarations here does
     * not matter.
     */
    fun getModule(): Module = module {
        single(definition = TtkRemoteDataSourceDefinition)
        single(definition = TtkRepositoryDefinition)
        viewModel(definition = TtkListVmDefinition)

        single(definition = HistoryDaoDefinition)

        single(definition = CategoryDataSourceDefinition)
        single(definition = CategoryRepositoryDefinition)

        single(definition = SideMenuLocalDataSourceDefinition)
        single(definition = SideMenuRepositoryDefinition)

        single(definition = CurriculumMetadataDaoDefinition)
        single(definition = CurriculumDaoDefinition)
    }
}
