/*
 * Casts each combined value to Int, sums them and divides by their count.
 */
package alvovan.kids.learning.games.player.data.source

import io.reactivex.functions.Function

import kotlin.math.roundToInt

// Rounded average of all loading progress values
internal object LoadingResponsesAverager : Function<Array<Any?>, Int> {
	override fun apply(values: Array<Any?>) =
		values.map { it as Int }.sum().toDouble().let {
			// An empty array divides by 1 and gives 0; for example, 100, 50 and 0 average to 50.
			val pieceCount = values.size.coerceAtLeast(1).toDouble()
			it / pieceCount
		}.roundToInt()
}
