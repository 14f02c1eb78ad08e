/*
 * A shared RxJava consumer that ignores each emitted Long value.
 */
package alvovan.kids.learning.games.player.viewmodel

import io.reactivex.functions.Consumer

internal object LoadSlideDoneConsumer : Consumer<Long> {
    override fun accept(t: Long?) = Unit
}
