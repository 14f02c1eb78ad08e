/*
 * Asks a use case whether a rating dialog should follow a finished game and publishes the answer
 * as a one-off event. It also passes the fact that the user rated the app on to a second use case.
 */
package alvovan.kids.learning.games.feature.rating.viewmodel

import androidx.lifecycle.ViewModel
import com.alvovan.lib.data.source.RateUsParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.NextActionAfterPlayer
import com.alvovan.lib.utils.LiveEvent
import alvovan.kids.learning.games.feature.rating.usecase.ShowRateUsDialogUseCase
import alvovan.kids.learning.games.feature.rating.usecase.StoreUserRatedAppUseCase

class RateUsVm(private val showRateUsDialogUseCase: ShowRateUsDialogUseCase, private val storeUserRatedAppUseCase: StoreUserRatedAppUseCase) : ViewModel() {
    val showRateUsDialog = LiveEvent<RateUsParams>()

    fun requestRateUsDialog(gameEndReason: GameEndReason, showRateUs: Boolean) {
        showRateUsDialogUseCase.execute(ShowRateUsDialogUseCase.Params(gameEndReason, showRateUs)).subscribe({
            // postValue lets the result arrive on a background thread.
            showRateUsDialog.postValue(it)
        }, {
            // If the use case fails, DoNothing is posted instead, so observers still get a result.
            showRateUsDialog.postValue(RateUsParams(NextActionAfterPlayer.DoNothing))
        })
    }

    fun userRatedApp() {
        storeUserRatedAppUseCase.execute()
    }
}
