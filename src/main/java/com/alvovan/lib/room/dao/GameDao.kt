package com.alvovan.lib.room.dao

import androidx.room.EmptyResultSetException
import com.alvovan.lib.feature.player.entity.Activity
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.Shape
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.Structure
import com.alvovan.lib.feature.player.entity.db_entity.ActivityEntity
import com.alvovan.lib.feature.player.entity.db_entity.GameEntity
import com.alvovan.lib.feature.player.entity.db_entity.LastPlayedSlide
import com.alvovan.lib.feature.player.entity.db_entity.SlideEntity
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.entity.db_entity.StructureEntity
import com.alvovan.lib.room.AppDatabase
import io.reactivex.Single

/**
 * Played slides, slide scores and the stored games. A game is kept flat, one table per level, each
 * level holding the pks of the next; getGame and insertGame turn it back and forth. The album store
 * of a game lives in AlbumStores, through albumStoreDao.
 */
abstract class GameDao(private val database: AppDatabase) {

    // Fails with EmptyResultSetException when the album was never played.
    abstract fun getLastPlayedSlide(albumId: Long): Single<LastPlayedSlide>

    abstract fun updateLastPlayedSlide(lastPlayedSlide: LastPlayedSlide): Single<Long>

    abstract fun clearAllLastPlayedData(): Single<Int>

    abstract fun updateSlideProgress(slideScore: SlideScore): Single<Long>

    abstract fun getAlbumProgress(albumId: Long): Single<List<SlideScore>>

    abstract fun clearSlideProgress(slideId: Long): Single<Int>

    abstract fun clearAlbumProgress(albumId: Long): Single<Int>

    abstract fun clearAllAlbumsProgress(): Single<Int>

    abstract fun insertGameEntity(gameEntity: GameEntity)

    abstract fun insertStructure(structure: StructureEntity)

    abstract fun insertSlides(slides: List<SlideEntity>)

    abstract fun insertActivities(activities: List<ActivityEntity>)

    abstract fun insertShapes(shapes: List<Shape>)

    abstract fun getGameEntity(albumId: Long): GameEntity?

    abstract fun getStructure(pk: Long): StructureEntity?

    abstract fun getSlides(pks: List<Long>): List<SlideEntity>

    abstract fun getActivities(pks: List<Long>): List<ActivityEntity>

    abstract fun getShapes(pks: List<Long>): List<Shape>

    // Games of albums that are not marked as stored locally.
    abstract fun getTemporaryGamePks(): List<Long>

    abstract fun deleteGameEntity(albumId: Long): Int

    abstract fun deleteStructure(pk: Long): Int

    abstract fun deleteSlides(pks: List<Long>): Int

    abstract fun deleteActivities(pks: List<Long>): Int

    abstract fun deleteShapes(pks: List<Long>): Int

    /**
     * Fails with EmptyResultSetException when the game, its structure or its album store is not
     * stored. Slides, activities and shapes come back in the order of their pk lists.
     */
    open fun getGame(albumId: Long): Single<Game> = Single.fromCallable {
        val entity = getGameEntity(albumId) ?: throw EmptyResultSetException("No game $albumId")
        val structure = getStructure(entity.structureId) ?: throw EmptyResultSetException("No structure ${entity.structureId}")
        val albumStore = database.albumStoreDao().getAlbumStore(entity.albumStorePk).blockingGet()
        val slides = getSlides(structure.slidePkList).inOrderOf(structure.slidePkList) { it.pk }.map { slide ->
            val activities = getActivities(slide.activityPkList).inOrderOf(slide.activityPkList) { it.pk }.map { activity ->
                Activity(activity.pk, activity.recordingDuration, activity.filePathIntroRecording, activity.extendedInfo,
                    activity.folderPath, activity.settings, getShapes(activity.shapePkList).inOrderOf(activity.shapePkList) { it.pk })
            }
            Slide(slide.pk, slide.engineType, slide.filePath, slide.filePathImage, slide.filePathImageThumb, slide.hidden,
                slide.layers, activities)
        }
        Game(entity.pk, albumStore, entity.baseUrl,
            Structure(structure.pk, structure.shuffleType, structure.musicFile, structure.version, structure.settings, slides),
            entity.albumShareImage, entity.plistUrl, entity.albumPlayLink, entity.albumEmbedCode, entity.siteUrl)
    }

    private fun <T> List<T>.inOrderOf(pks: List<Long>, pk: (T) -> Long): List<T> =
        associateBy(pk).let { byPk -> pks.mapNotNull { byPk[it] } }

    /**
     * Replaces every row of the game, its album store included. Runs in one transaction.
     */
    open fun insertGame(game: Game) {
        database.albumStoreDao().insert(game.albumStore)
        val structure = game.structure
        insertGameEntity(GameEntity(game.pk, game.albumStore.pk, game.albumShareImage, game.plistUrl, game.albumPlayLink,
            game.albumEmbedCode, game.baseUrl, structure.pk, game.siteUrl))
        insertStructure(StructureEntity(structure.pk, structure.shuffleType, structure.musicFile, structure.settings,
            structure.slides.map { it.pk }, structure.version))
        insertSlides(structure.slides.map {
            SlideEntity(it.filePathImageThumb, it.filePath, it.filePathImage, it.pk, it.engineType,
                it.activities.map { activity -> activity.pk }, it.hidden, it.layers)
        })
        val activities = structure.slides.flatMap { it.activities }
        insertActivities(activities.map {
            ActivityEntity(it.recordingDuration, it.filePathIntroRecording, it.extendedInfo, it.shapes.map { shape -> shape.pk },
                it.pk, it.settings, it.folderPath)
        })
        insertShapes(activities.flatMap { it.shapes })
    }

    /**
     * Deletes the rows of one game (not its album store). Runs in one transaction.
     */
    open fun deleteGame(albumId: Long): Int {
        val entity = getGameEntity(albumId) ?: return 0
        getStructure(entity.structureId)?.let { structure ->
            val slides = getSlides(structure.slidePkList)
            val activities = getActivities(slides.flatMap { it.activityPkList })
            deleteShapes(activities.flatMap { it.shapePkList })
            deleteActivities(activities.map { it.pk })
            deleteSlides(structure.slidePkList)
            deleteStructure(structure.pk)
        }
        return deleteGameEntity(albumId)
    }

    open fun clearTemporaryGameEntities(): Single<Any> = Single.fromCallable {
        getTemporaryGamePks().forEach { deleteGame(it) }
        Any()
    }
}
