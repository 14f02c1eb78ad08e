/*
 * Provides HistoryDao from the HistoryDatabase in scope, which TtkModule builds as a single Room
 * database named historyDb with the version 2 to 3 migration.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.room.HistoryDatabase
import alvovan.kids.learning.games.room.dao.HistoryDao

object HistoryDaoDefinition : Function2<Scope, DefinitionParameters, HistoryDao> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): HistoryDao = scope.get<HistoryDatabase>().historyDao()
}
