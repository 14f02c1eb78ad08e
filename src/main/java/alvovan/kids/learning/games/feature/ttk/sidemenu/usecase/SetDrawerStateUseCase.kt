/*
 * Wraps the repository's drawer-state update in a Single that runs on the IO scheduler and
 * delivers its Boolean result on the Android main thread.
 */
package alvovan.kids.learning.games.feature.ttk.sidemenu.usecase

import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.SideMenuRepository

/**
 * Updates the drawer state.
 */
class SetDrawerStateUseCase(private val sideMenuRepository: SideMenuRepository) : BaseUseCase<SetDrawerStateUseCase.Params, Boolean> {

    /**
     * A null forceValue, the default, is passed to the repository unchanged.
     */
    class Params(val forceValue: Boolean? = null)

    override fun execute(values: Params): Single<Boolean> =
        sideMenuRepository.setDrawerState(values.forceValue).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
