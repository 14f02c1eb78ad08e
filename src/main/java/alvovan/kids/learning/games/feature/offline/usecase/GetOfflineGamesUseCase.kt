/*
 * Fetches the list of AlbumStore entries the repository holds for offline play; the repository
 * work is subscribed on the io scheduler and the list is delivered on the Android main thread,
 * where the screen can show it.
 */
package alvovan.kids.learning.games.feature.offline.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import com.alvovan.lib.server.entities.AlbumStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.PlayOfflineRepository

class GetOfflineGamesUseCase(private val repository: PlayOfflineRepository) : NoParametersBaseUseCase<List<AlbumStore>> {
    override fun execute(): Single<List<AlbumStore>> {
        return repository.getOfflineGames()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
