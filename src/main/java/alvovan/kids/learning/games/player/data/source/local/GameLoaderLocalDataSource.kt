/*
 * Serves game data from the Room GameDao and from album files under the application's repository
 * path. Most methods pass straight through to the DAO. getLastPlayedSlide turns a failed lookup
 * into slide 0, and getFile reports progress only when the album's file exists and is not empty.
 * File paths are built as repository path, then an album key, then the relative path. getFile
 * takes that key from game.albumStore.album.pk, while clearGameFiles takes it from the albumId
 * argument.
 */
package alvovan.kids.learning.games.player.data.source.local

import android.os.Build

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.db_entity.LastPlayedSlide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.room.dao.GameDao
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import com.alvovan.lib.utils.FileUtils

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.nio.file.Files

import alvovan.kids.learning.games.player.data.source.GameLoaderDataSource

class GameLoaderLocalDataSource(val dao: GameDao) : GameLoaderDataSource {
	override fun getLastPlayedSlide(albumId: Long): Single<Int> {
		return dao.getLastPlayedSlide(albumId)
			.map { lastPlayedSlide -> lastPlayedSlide.slideIndex }
			.onErrorResumeNext { Single.just(0) }
	}

	override fun setLastPlayedSlide(albumId: Long, slideIndex: Int): Single<Long> {
		return dao.updateLastPlayedSlide(LastPlayedSlide(albumId, slideIndex))
	}

	override fun clearLastPlayedData(): Single<Int> {
		return dao.clearAllLastPlayedData()
	}

	override fun updateSlideProgress(slideScore: SlideScore): Single<Long> {
		return dao.updateSlideProgress(slideScore)
	}

	override fun getAlbumProgress(albumId: Long): Single<List<SlideScore>> {
		return dao.getAlbumProgress(albumId)
	}

	override fun clearSlideProgress(slideId: Long): Single<Int> {
		return dao.clearSlideProgress(slideId)
	}

	override fun clearAlbumProgress(albumId: Long): Single<Int> {
		return dao.clearAlbumProgress(albumId)
	}

	override fun clearAllAlbumsProgress(): Single<Int> {
		return dao.clearAllAlbumsProgress()
	}

	override fun getAlbumStructure(albumId: Long): Single<Game> {
		return dao.getGame(albumId)
	}

	override fun cacheAlbumStructure(game: Game): Single<Any> {
		// The insert runs on subscription, not at call time; if insertGame throws, create routes
		// the exception to onError, and the emitted Any carries no data.
		return Single.create {
			dao.insertGame(game)
			it.onSuccess(Any())
		}
	}

	override fun getFile(
		game: Game,
		localPath: String?,
		jsonEncodedName: String,
		isForceLocal: Boolean
	): Observable<Int> {
		// The check runs on subscription and, for an existing file, emits a single progress value
		// of 100, then completes.
		return Observable.create {
			if (localPath != null) {
				val realFilePath =
					File("${AlvoVanApplication.getNewRepositoryPath()}${File.separator}${game.albumStore.album.pk}${File.separator}$localPath")
				if (realFilePath.isRealFile()) {
					it.onNext(100)
					it.onComplete()
				} else {
					// tryOnError keeps an error aimed at an already disposed subscriber from being
					// reported as undeliverable.
					it.tryOnError(Exception("File does not exist"))
				}
			} else {
				it.tryOnError(Exception("File does not exist"))
			}
		}
	}

	// A file counts only if it exists and is not empty
	private fun File.isRealFile(): Boolean {
		// Files.size is used from API 26 (O); older versions fall back to File.length.
		return exists() && if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Files.size(toPath()) != 0L
		} else length() != 0L
	}

	override fun clearTemporaryGameEntities(): Single<Any> {
		return dao.clearTemporaryGameEntities()
	}

	override fun clearGameFiles(albumId: Long): Single<Any> {
		return Single.create {
			// Deletes the whole album folder recursively; a missing folder still succeeds.
			val repository = File("${AlvoVanApplication.getNewRepositoryPath()}${File.separator}$albumId")
			if (repository.exists()) {
				FileUtils.deleteRecursive(repository)
			}
			it.onSuccess(Any())
		}
	}

	override fun deleteGameMetadata(albumId: Long): Single<Any> {
		// Single.just makes deleteGame run immediately when this method is called, not on
		// subscription; its result becomes the emitted value.
		return Single.just(dao.deleteGame(albumId))
	}

	override fun reportGameStarted(
		storePk: Long,
		courseId: String?,
		curriculumId: String?
	): Single<IgnoredBaseResponse> {
		TODO("Not yet implemented")
	}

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
	): Single<IgnoredBaseResponse> {
		TODO("Not yet implemented")
	}
}
