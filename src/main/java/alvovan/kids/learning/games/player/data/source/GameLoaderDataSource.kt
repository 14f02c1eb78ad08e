package alvovan.kids.learning.games.player.data.source

import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.server.responses.IgnoredBaseResponse

import io.reactivex.Observable
import io.reactivex.Single

/**
 * A game's stored state, structure and files. The local source keeps them on the device, the
 * remote source fetches them and reports to the server; GameLoaderRepository routes each call.
 */
interface GameLoaderDataSource {
	fun getLastPlayedSlide(albumId: Long): Single<Int>

	fun setLastPlayedSlide(albumId: Long, slideIndex: Int): Single<Long>

	fun clearLastPlayedData(): Single<Int>

	fun updateSlideProgress(slideScore: SlideScore): Single<Long>

	fun getAlbumProgress(albumId: Long): Single<List<SlideScore>>

	fun clearSlideProgress(slideId: Long): Single<Int>

	fun clearAlbumProgress(albumId: Long): Single<Int>

	fun clearAllAlbumsProgress(): Single<Int>

	fun getAlbumStructure(albumId: Long): Single<Game>

	fun cacheAlbumStructure(game: Game): Single<Any>

	/**
	 * Progress of one file of the game, 0 to 100; jsonEncodedName names the structure field the
	 * path came from.
	 */
	fun getFile(game: Game, localPath: String?, jsonEncodedName: String, isForceLocal: Boolean): Observable<Int>

	fun clearTemporaryGameEntities(): Single<Any>

	fun clearGameFiles(albumId: Long): Single<Any>

	fun deleteGameMetadata(albumId: Long): Single<Any>

	fun reportGameStarted(storePk: Long, courseId: String?, curriculumId: String?): Single<IgnoredBaseResponse>

	fun reportGameEnded(
		pk: Long,
		uniqueId: String,
		userId: Int,
		deviceId: String,
		version: Int,
		report: String,
		courseId: String?,
		curriculumId: String?,
		skipGame: Boolean
	): Single<IgnoredBaseResponse>
}
