package alvovan.kids.learning.games.player.data.source

import com.alvovan.lib.feature.player.entity.Game

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Stores a game fetched from the server, then emits that same game.
 */
internal class GameStructureFlatMapper(private val repository: GameLoaderRepository) : Function<Game, SingleSource<Game>> {
	override fun apply(game: Game): SingleSource<Game> {
		return repository.localDataSource.cacheAlbumStructure(game).map(FixedGameMapper(game))
	}
}
