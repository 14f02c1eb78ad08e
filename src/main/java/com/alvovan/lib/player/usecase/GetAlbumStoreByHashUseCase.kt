/*
 * Looks up an album store by its album's hash through LibraryRepository. It runs the lookup on the
 * io scheduler and delivers the result or the error on the main thread.
 */
package com.alvovan.lib.player.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.server.entities.AlbumStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * An album store by its album's hash: the stored copy, else the server's.
 */
class GetAlbumStoreByHashUseCase(private val libraryRepository: LibraryRepository) :
    BaseUseCase<GetAlbumStoreByHashUseCase.Params, AlbumStore> {

    override fun execute(values: Params): Single<AlbumStore> =
        libraryRepository.getAlbumStore(values.albumHash)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Wraps the hash so that the use case fits the single-parameter form of BaseUseCase.
     */
    class Params(val albumHash: String)
}
