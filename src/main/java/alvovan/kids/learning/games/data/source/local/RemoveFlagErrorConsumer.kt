/*
 * Reports any failure to load the album store as an error with a fixed message, dropping the
 * original throwable.
 */
package alvovan.kids.learning.games.data.source.local

import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer

internal class RemoveFlagErrorConsumer(private val emitter: SingleEmitter<Any>) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        emitter.tryOnError(Throwable("Album does not exist in repository"))
    }

}
