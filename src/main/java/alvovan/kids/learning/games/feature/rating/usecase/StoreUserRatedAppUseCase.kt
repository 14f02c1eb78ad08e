/*
 * Records through the repository that the user rated the app. It subscribes on the io scheduler
 * and emits the result on the main thread, and it takes no parameters.
 */
package alvovan.kids.learning.games.feature.rating.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StoreUserRatedAppUseCase(private val repository: LibraryRepository) :
    NoParametersBaseUseCase<Any> {

    override fun execute(): Single<Any> {
        return repository.userRatedApp()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
