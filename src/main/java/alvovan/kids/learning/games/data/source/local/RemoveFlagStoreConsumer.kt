/*
 * Second step of the remove-flag chain: it clears the stored-locally flag for the loaded store's
 * album through the parent's DAO, on io. On the main thread it then emits a placeholder success,
 * or an error with a fixed message.
 */
package alvovan.kids.learning.games.data.source.local

import com.alvovan.lib.server.entities.AlbumStore

import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

internal class RemoveFlagStoreConsumer(
    private val parent: RemoveFlagOnSubscribe,
    private val emitter: SingleEmitter<Any>
) : Consumer<AlbumStore> {

    @Throws(Exception::class)
    override fun accept(store: AlbumStore) {
        val dao = parent.source.albumStoreDao

        dao.updateStoredLocallyFlag(store.albumPk, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                emitter.onSuccess(Any())
            }, {
                emitter.tryOnError(Throwable("Failed to update Room repository"))
            })
    }
}
