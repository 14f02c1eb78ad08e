/*
 * Fetches TTK rows with suggestions for an album, section and position on the IO scheduler, then
 * drops WebView rows and rows with missing content before results reach the main thread.
 */
package alvovan.kids.learning.games.feature.ttk.list.usecase

import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.TtkRepository

class TtkListGetGamesWithSuggestionsUseCase(
        private val ttkRepository: TtkRepository
) : BaseUseCase<TtkListGetGamesWithSuggestionsUseCase.Params, List<TtkRow>> {

    /**
     * The three Params values reach the repository unchanged and in the order album, section,
     * position.
     */
    override fun execute(values: Params): Single<List<TtkRow>> = ttkRepository.getTtkListWithSuggestions(
            values.albumId,
            values.sectionId,
            values.positionInSection)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.filter { it.type != "WebView" && !it.content.isNullOrEmpty() } }

    /**
     * All three fields are nullable strings, and this class does no parsing or defaulting of them.
     */
    class Params(val albumId: String?, val sectionId: String?, val positionInSection: String?)
}
