/*
 * Hands Koin the CurriculumMetadataDao taken from the MarketDatabase in scope. It is registered as
 * a single, so its DAO is obtained once and then reused.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.room.MarketDatabase
import alvovan.kids.learning.games.room.dao.CurriculumMetadataDao

object CurriculumMetadataDaoDefinition : Function2<Scope, DefinitionParameters, CurriculumMetadataDao> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): CurriculumMetadataDao = scope.get<MarketDatabase>().curriculumMetadataDao()
}
