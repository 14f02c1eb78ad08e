/*
 * Begins the remove-flag chain by loading the album store for storePk on the io scheduler. On the
 * main thread it passes the store to RemoveFlagStoreConsumer or the error to
 * RemoveFlagErrorConsumer, and both finish the same emitter.
 */
package alvovan.kids.learning.games.data.source.local

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class RemoveFlagOnSubscribe(var source: PlayOfflineLocalDataSource, private val storePk: Long) : SingleOnSubscribe<Any> {

    @Throws(Exception::class)
    override fun subscribe(emitter: SingleEmitter<Any>) {
        source.albumStoreDao.getAlbumStore(storePk)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RemoveFlagStoreConsumer(this, emitter),
                RemoveFlagErrorConsumer(emitter)
            )
    }
}
