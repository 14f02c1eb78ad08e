/*
 * A Consumer that takes a throwable, even null, and ignores it.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import io.reactivex.functions.Consumer

object StartScholarshipUseCaseExecute2 : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
    }
}
