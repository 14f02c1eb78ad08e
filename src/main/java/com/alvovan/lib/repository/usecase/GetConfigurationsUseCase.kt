/*
 * Loads the configurations through LibraryRepository. The work is subscribed on the io scheduler
 * and observed on the main thread.
 */
package com.alvovan.lib.repository.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import com.alvovan.lib.server.ConfigurationsResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The configurations, cached after the first load; the result arrives on the main thread.
 */
class GetConfigurationsUseCase(private val libraryRepository: LibraryRepository) :
    NoParametersBaseUseCase<ConfigurationsResponse> {

    /**
     * freshInstall is fixed to false here; RefreshExperimentsUseCase is the one that passes that
     * flag through.
     */
    override fun execute(): Single<ConfigurationsResponse> =
        libraryRepository.getConfigurations(freshInstall = false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
