/*
 * A shared RxJava consumer that ignores each emitted Int index.
 */
package alvovan.kids.learning.games.player.viewmodel

import io.reactivex.functions.Consumer

internal object LoadSlideIndexConsumer : Consumer<Int> {
    override fun accept(t: Int?) = Unit
}
