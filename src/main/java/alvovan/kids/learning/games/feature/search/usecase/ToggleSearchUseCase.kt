/*
 * Asks the repository to toggle search and passes on its Boolean result, subscribing on an I/O
 * thread and emitting on the Android main thread.
 */
package alvovan.kids.learning.games.feature.search.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.SearchRepository

class ToggleSearchUseCase(private val repository: SearchRepository) : NoParametersBaseUseCase<Boolean> {

    override fun execute(): Single<Boolean> {
        return repository.toggleSearch().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
