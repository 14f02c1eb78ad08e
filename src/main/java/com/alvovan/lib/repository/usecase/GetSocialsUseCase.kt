/*
 * Fetches the socials of one album by its store pk through LibraryRepository, on the io scheduler,
 * with the result delivered on the main thread.
 */
package com.alvovan.lib.repository.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.server.entities.Socials
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The socials of the album with store pk values.
 */
class GetSocialsUseCase(private val libraryRepository: LibraryRepository) : BaseUseCase<Long, Socials> {

    /**
     * The parameter is the bare Long store pk, with no Params wrapper.
     */
    override fun execute(values: Long): Single<Socials> =
        libraryRepository.getSocials(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
