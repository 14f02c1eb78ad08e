/*
 * A shared RxJava error consumer that silently drops any Throwable.
 */
package alvovan.kids.learning.games.player.viewmodel

import io.reactivex.functions.Consumer

internal object LoadSlideIndexErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) = Unit
}
