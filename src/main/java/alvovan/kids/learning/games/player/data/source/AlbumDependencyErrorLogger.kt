/*
 * Logs any throwable it receives at error level under an empty tag.
 */
package alvovan.kids.learning.games.player.data.source

import android.util.Log

import io.reactivex.functions.Consumer

internal object AlbumDependencyErrorLogger : Consumer<Throwable> {
	override fun accept(it: Throwable) {
		Log.e("", it.message.toString())
	}
}
