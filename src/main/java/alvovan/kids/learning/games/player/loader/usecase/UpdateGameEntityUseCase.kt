/*
 * Wraps the repository call that refreshes a downloaded game's stored structure. It runs on the io
 * scheduler and delivers its Boolean result on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * Refreshes a downloaded game's stored structure; true when its files must be downloaded again.
 */
class UpdateGameEntityUseCase(private val repository: GameLoaderRepository) : BaseUseCase<UpdateGameEntityUseCase.Params, Boolean> {
    /**
     * forceUpdate is passed to the repository unchanged; its handling happens there.
     */
    override fun execute(values: Params): Single<Boolean> =
        repository.updateGameEntity(values.albumPk, values.forceUpdate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Holds the album pk and the force flag, so execute takes one value.
     */
    class Params(val albumPk: Long, val forceUpdate: Boolean)
}
