package alvovan.kids.learning.games.player.data.source

import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType
import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.server.responses.IgnoredBaseResponse

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.loader.usecase.LoadSlideOptions

/**
 * Stored state, structures and files come from the local source; a structure or file the device
 * lacks is fetched by the remote source, which also sends the reports.
 */
class GameLoaderRepository(
	private val albumStoreDao: AlbumStoreDao,
	internal val remoteDataSource: GameLoaderDataSource,
	internal val localDataSource: GameLoaderDataSource
) : GameLoaderDataSource {

	override fun getLastPlayedSlide(albumId: Long) = localDataSource.getLastPlayedSlide(albumId)

	override fun setLastPlayedSlide(albumId: Long, slideIndex: Int) = localDataSource.setLastPlayedSlide(albumId, slideIndex)

	override fun clearLastPlayedData() = localDataSource.clearLastPlayedData()

	override fun updateSlideProgress(slideScore: SlideScore) = localDataSource.updateSlideProgress(slideScore)

	override fun getAlbumProgress(albumId: Long) = localDataSource.getAlbumProgress(albumId)

	override fun clearSlideProgress(slideId: Long) = localDataSource.clearSlideProgress(slideId)

	override fun clearAlbumProgress(albumId: Long) = localDataSource.clearAlbumProgress(albumId)

	override fun clearAllAlbumsProgress() = localDataSource.clearAllAlbumsProgress()

	/**
	 * The stored structure, else the server's, which is then stored.
	 */
	override fun getAlbumStructure(albumId: Long): Single<Game> =
		localDataSource.getAlbumStructure(albumId).onErrorResumeNext(AlbumStructureFallback(this, albumId))

	override fun cacheAlbumStructure(game: Game) = localDataSource.cacheAlbumStructure(game)

	/**
	 * A file missing on the device is downloaded, unless isForceLocal asks only whether it is there.
	 */
	override fun getFile(game: Game, localPath: String?, jsonEncodedName: String, isForceLocal: Boolean): Observable<Int> =
		localDataSource.getFile(game, localPath, jsonEncodedName, isForceLocal).onErrorResumeNext { error: Throwable ->
			if (isForceLocal) Observable.error(error)
			else remoteDataSource.getFile(game, localPath, jsonEncodedName, isForceLocal)
		}

	override fun clearTemporaryGameEntities() = localDataSource.clearTemporaryGameEntities()

	override fun clearGameFiles(albumId: Long) = localDataSource.clearGameFiles(albumId)

	override fun deleteGameMetadata(albumId: Long) = localDataSource.deleteGameMetadata(albumId)

	override fun reportGameStarted(storePk: Long, courseId: String?, curriculumId: String?) =
		remoteDataSource.reportGameStarted(storePk, courseId, curriculumId)

	override fun reportGameEnded(
		pk: Long,
		uniqueId: String,
		userId: Int,
		deviceId: String,
		version: Int,
		report: String,
		courseId: String?,
		curriculumId: String?,
		skipGame: Boolean
	): Single<IgnoredBaseResponse> =
		remoteDataSource.reportGameEnded(pk, uniqueId, userId, deviceId, version, report, courseId, curriculumId, skipGame)

	/**
	 * The structure and the files of the chosen slides, as the average progress of all files. A
	 * game loaded whole is then marked as stored on the device.
	 */
	fun loadGame(albumPk: Long, options: LoadSlideOptions): Observable<Int> =
		getAlbumStructure(albumPk).flatMapObservable { game ->
			// A file shared by slides is fetched once: two downloads into one path would spoil it.
			val files = selectedSlides(game, options).flatMap { gameFiles(it) }.distinctBy { it.first }
			val progress = if (files.isEmpty()) Observable.just(100)
			else Observable.combineLatest(files.map { getFile(game, it.first, it.second, false) }, LoadingResponsesAverager)
			if (options is LoadSlideOptions.AllSlides) {
				// The last file may end on the main thread, where Room refuses to run.
				progress.concatWith(albumStoreDao.updateStoredLocallyFlag(albumPk, true).subscribeOn(Schedulers.io())
					.doOnSuccess(AlbumDependencySuccessLogger)
					.doOnError(AlbumDependencyErrorLogger)
					.ignoreElement())
			} else progress
		}

	/**
	 * Succeeds only when the last played slide and all its files are on the device.
	 */
	fun isLastSlideLocallyExist(albumPk: Long): Single<Any> =
		localDataSource.getLastPlayedSlide(albumPk).flatMap { slideIndex ->
			localDataSource.getAlbumStructure(albumPk).flatMap { game ->
				val slide = game.structure.slides.getOrNull(slideIndex)
					?: return@flatMap Single.error<Any>(IndexOutOfBoundsException("No slide $slideIndex"))
				Observable.concat(gameFiles(slide).map { getFile(game, it.first, it.second, true) })
					.ignoreElements()
					.toSingleDefault(Any())
			}
		}

	/**
	 * Stores the server's structure of a stored game when forceUpdate is set or its version
	 * changed; true then tells that the game's files must be downloaded again.
	 */
	fun updateGameEntity(albumPk: Long, forceUpdate: Boolean): Single<Boolean> =
		localDataSource.getAlbumStructure(albumPk).flatMap { stored ->
			remoteDataSource.getAlbumStructure(albumPk).flatMap { fresh ->
				if (forceUpdate || fresh.structure.version != stored.structure.version) {
					localDataSource.cacheAlbumStructure(fresh).map { true }
				} else Single.just(false)
			}
		}

	private fun selectedSlides(game: Game, options: LoadSlideOptions): List<Slide> = when (options) {
		LoadSlideOptions.AllSlides -> game.structure.slides
		is LoadSlideOptions.SelectedSlides -> options.slides.mapNotNull { game.structure.slides.getOrNull(it) }
	}

	/**
	 * The files a slide plays, each with the name of its structure field. Recordings are fetched as
	 * mp3; a Video slide's filePath is a file only when it names an mp4, else it is streamed.
	 */
	private fun gameFiles(slide: Slide): List<Pair<String, String>> {
		val files = mutableListOf<Pair<String?, String>>()
		files.add(slide.filePathImage to "filePathImage")
		if (EngineType.fromString(slide.engineType) != EngineType.Video || slide.filePath?.endsWith(".mp4") == true) {
			files.add(slide.filePath to "filePath")
		}
		slide.layers.forEach {
			files.add(it.filePath to "layers.filePath")
			files.add(it.filePathRecording?.let(::getMP3) to "layers.filePathRecording")
		}
		slide.activities.forEach { activity ->
			files.add(activity.filePathIntroRecording?.let(::getMP3) to "filePathIntroRecording")
			activity.shapes.forEach {
				files.add(it.filePathRecording1?.let(::getMP3) to "filePathRecording1")
				files.add(it.filePathRecording2?.let(::getMP3) to "filePathRecording2")
				files.add(it.filePathThumb to "filePathThumb")
			}
		}
		return files.mapNotNull { (path, name) -> path?.takeIf { it.isNotEmpty() }?.let { it to name } }.distinct()
	}
}
