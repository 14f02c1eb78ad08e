/*
 * Logs each Long value it receives at error level under an empty tag.
 */
package alvovan.kids.learning.games.player.data.source

import android.util.Log

import io.reactivex.functions.Consumer

internal object AlbumDependencySuccessLogger : Consumer<Long> {
	override fun accept(it: Long) {
		Log.e("", it.toString())
	}
}
