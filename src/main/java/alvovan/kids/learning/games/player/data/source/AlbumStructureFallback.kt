/*
 * When an error occurs, it ignores the throwable and reloads the album structure from the
 * repository's remote source, then flat-maps that result through GameStructureFlatMapper to
 * produce the Game.
 */
package alvovan.kids.learning.games.player.data.source

import com.alvovan.lib.feature.player.entity.Game

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class AlbumStructureFallback(
	private val repository: GameLoaderRepository,
	private val albumId: Long
) : Function<Throwable, SingleSource<out Game>> {
	override fun apply(it: Throwable): Single<Game> {
		return repository.remoteDataSource.getAlbumStructure(albumId)
			.flatMap(GameStructureFlatMapper(repository))
	}
}
