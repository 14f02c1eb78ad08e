/*
 * Hands Koin the CurriculumDao by resolving MarketDatabase from the scope and calling its DAO
 * accessor; Koin throws if no MarketDatabase can be resolved.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.room.MarketDatabase
import alvovan.kids.learning.games.room.dao.CurriculumDao

object CurriculumDaoDefinition : Function2<Scope, DefinitionParameters, CurriculumDao> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): CurriculumDao = scope.get<MarketDatabase>().curriculumDao()
}
