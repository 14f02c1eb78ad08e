package alvovan.kids.learning.games.feature.offer.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OfferRepository

/**
 * Fire and forget: the caller does not wait for the flag to be stored.
 */
class StartFreemiumPlanUseCase(private val repository: OfferRepository) {
    fun execute() {
        repository.startFreemiumPlan()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StartFreemiumPlanUseCaseExecute1, StartFreemiumPlanUseCaseExecute2)
    }
}
