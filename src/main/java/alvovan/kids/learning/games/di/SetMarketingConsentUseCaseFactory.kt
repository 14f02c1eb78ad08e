/*
 * Koin definition that returns a SetMarketingConsentUseCase wrapping the TtkRepository from the
 * scope. It ignores the definition parameters, so a caller cannot supply a different repository.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.TtkRepository
import alvovan.kids.learning.games.feature.ttk.list.usecase.SetMarketingConsentUseCase

internal object SetMarketingConsentUseCaseFactory : Function2<Scope, DefinitionParameters, SetMarketingConsentUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SetMarketingConsentUseCase =
      SetMarketingConsentUseCase(scope.get<TtkRepository>())
}
