/*
 * Wraps the repository call that returns an album's Game, given by the albumId in Params. The work
 * runs on the io scheduler and the Game arrives on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.feature.player.entity.Game
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * An album's game: the stored one, else the server's.
 */
class GetAlbumStructureUseCase(private val repository: GameLoaderRepository) : BaseUseCase<GetAlbumStructureUseCase.Params, Game> {
    /**
     * albumId is the only field of Params passed on.
     */
    override fun execute(values: Params): Single<Game> =
        repository.getAlbumStructure(values.albumId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A parameter holder, so execute takes one value.
     */
    class Params(val albumId: Long)
}
