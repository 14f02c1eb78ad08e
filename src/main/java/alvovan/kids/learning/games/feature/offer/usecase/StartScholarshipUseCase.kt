/*
 * Starts the scholarship through OfferRepository, subscribed on io and observed on main, with two
 * fixed handler objects passed to subscribe; execute returns at once and keeps no Disposable.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OfferRepository

/**
 * Fire and forget, like StartFreemiumPlanUseCase.
 */
class StartScholarshipUseCase(private val repository: OfferRepository) {
    fun execute() {
        repository.startScholarship()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StartScholarshipUseCaseExecute1, StartScholarshipUseCaseExecute2)
    }
}
