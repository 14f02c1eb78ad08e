package com.alvovan.lib.repository.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the configurations again so that new experiment values take effect; values is whether
 * this is a fresh install.
 */
class RefreshExperimentsUseCase(private val libraryRepository: LibraryRepository) : BaseUseCase<Boolean, Any> {

    override fun execute(values: Boolean): Single<Any> =
        libraryRepository.refreshExperiments(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
