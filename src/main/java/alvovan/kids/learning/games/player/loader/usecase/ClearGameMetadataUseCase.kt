package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * Drops the stored games of albums that are not downloaded for offline play.
 */
class ClearGameMetadataUseCase(private val repository: GameLoaderRepository) : NoParametersBaseUseCase<Any> {
    override fun execute(): Single<Any> =
        repository.clearTemporaryGameEntities()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
