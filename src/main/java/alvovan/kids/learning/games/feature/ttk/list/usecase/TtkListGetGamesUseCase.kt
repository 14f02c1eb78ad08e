/*
 * Loads the TTK row list from the repository on the IO scheduler and returns it filtered, on the
 * Android main thread.
 */
package alvovan.kids.learning.games.feature.ttk.list.usecase

import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.feature.core.NoParametersBaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.TtkRepository

class TtkListGetGamesUseCase(
        private val ttkRepository: TtkRepository
) : NoParametersBaseUseCase<List<TtkRow>> {

    override fun execute(): Single<List<TtkRow>> = ttkRepository.getTtkList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.filter { it.type != "WebView" && !it.content.isNullOrEmpty() } }
}
