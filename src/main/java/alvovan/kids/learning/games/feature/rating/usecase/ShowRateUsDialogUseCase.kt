/*
 * Wraps the repository's rate-us check as a use case. execute passes the game end reason and the
 * allow flag to showRateUsDialogIfNeeded, runs the work on the io scheduler and delivers the
 * RateUsParams on the Android main thread.
 */
package alvovan.kids.learning.games.feature.rating.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.data.source.RateUsParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShowRateUsDialogUseCase(private val repository: LibraryRepository) :
    BaseUseCase<ShowRateUsDialogUseCase.Params, RateUsParams> {

    override fun execute(values: Params): Single<RateUsParams> {
        return repository
            .showRateUsDialogIfNeeded(values.endReason, values.rateUsScreenAllowed)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * rateUsScreenAllowed defaults to true, so callers that pass only an end reason allow the
     * rate-us screen.
     */
    class Params(
        val endReason: GameEndReason,
        val rateUsScreenAllowed: Boolean = true
    )

}
