/*
 * A Consumer that accepts any value and does nothing with it.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import io.reactivex.functions.Consumer

object StartFreemiumPlanUseCaseExecute1: Consumer<Any> {
    override fun accept(o: Any?) {
    }
}
