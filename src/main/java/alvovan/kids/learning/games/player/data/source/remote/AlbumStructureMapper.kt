package alvovan.kids.learning.games.player.data.source.remote

import com.alvovan.lib.feature.player.entity.AlbumStructureResponse
import com.alvovan.lib.feature.player.entity.Game
import io.reactivex.functions.Function

/**
 * The game of a structure answer, keyed by the album id it was asked for.
 */
class AlbumStructureMapper(private val albumId: Long) : Function<AlbumStructureResponse, Game> {
    override fun apply(response: AlbumStructureResponse): Game {
        val game = response.game ?: throw IllegalStateException("No structure for album $albumId")
        return game.copy(pk = albumId)
    }
}
