/*
 * Maps any input to the Game given at construction and discards the input.
 */
package alvovan.kids.learning.games.player.data.source

import com.alvovan.lib.feature.player.entity.Game

import io.reactivex.functions.Function

internal class FixedGameMapper(private val game: Game) : Function<Any, Game> {
	override fun apply(it: Any) = game
}
