package alvovan.kids.learning.games.feature.core.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Drops the album stores that were only kept for streaming, not stored on the device.
 */
class DeleteTemporaryGamesUseCase(private val repository: LibraryRepository) : NoParametersBaseUseCase<Any> {
    override fun execute(): Single<Any> {
        return repository.deleteTemporaryGames()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
