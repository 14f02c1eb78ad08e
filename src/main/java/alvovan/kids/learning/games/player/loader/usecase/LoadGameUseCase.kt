package alvovan.kids.learning.games.player.loader.usecase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * Brings a game's structure and the files of the chosen slides onto the device, emitting the
 * progress from 0 to 100 and completing when all are there.
 */
class LoadGameUseCase(private val repository: GameLoaderRepository) {
    fun execute(values: Params): Observable<Int> =
        repository.loadGame(values.albumPk, values.options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    class Params(val albumPk: Long, val options: LoadSlideOptions)
}
