/*
 * Tracks the analytics for one player run. Each game start sends a start event and prepares a
 * game-ended event; its end reason, slide count and score are filled in later. Each presented
 * slide sends an event and prepares a matching slide-ended event. Both pending events wait in
 * fields until onGameEnded or slideEnded finishes and tracks them. All slide events share one
 * session id for each game start.
 */
package com.alvovan.lib.managers.event

import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SlideEndReason
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.server.entities.AlbumStore
import java.util.UUID

class PlayerEventsImpl(
    val authorUserName: String?, val productName: String?, val isPro: Boolean, val productId: String?, val authorId: String?, val albumId: String?, val sectionName: String?,
    val cellPositionInGallery: String?, val relativeCellPositionInGallery: String?, val cellPositionInSection: String?, val slidesCount: Int, val collection: CollectionParams,
    var newPlayer: Boolean = false
) :
    PlayerEvents {

    /**
     * Takes its values from an AlbumStore, and a missing author name, product name or product id
     * becomes an empty string. isPro is the negation of isFree, so a null store or a null isFree
     * gives isPro true.
     */
    constructor(
        albumStore: AlbumStore?, sectionName: String? = null, cellPositionInGallery: String? = null, relativeCellPositionInGallery: String? = null,
        cellPositionInSection: String? = null, slidesCount: Int, collection: CollectionParams, newPlayer: Boolean = false
    ) : this(
        albumStore?.album?.fields?.user?.userName ?: "", albumStore?.album?.fields?.name ?: "", !(albumStore?.isFree ?: false), albumStore?.pk?.toString() ?: "",
        albumStore?.album?.fields?.user?.userPk?.toString(), albumStore?.album?.pk?.toString(), sectionName,
        cellPositionInGallery, relativeCellPositionInGallery, cellPositionInSection, slidesCount, collection, newPlayer
    )


    private var gameEndedEvent: Events.PlayerGameEnded? = null
    private var currentSlideEndedEvent: Events.SlideEnded? = null
    private var slidesSessionId: String
    private var gameEndedEventReported = false

    init {

        slidesSessionId = ""
        trackGameStarted()
    }


    /**
     * This runs from init, so building the object already tracks a start. Calling it again begins
     * a new run with a new session id and a new unreported ended event. The start event is skipped
     * only when productId is null.
     */
    override fun trackGameStarted() {
        gameEndedEventReported = false

        slidesSessionId = UUID.randomUUID().toString()

        gameEndedEvent = Events.PlayerGameEnded(
            authorUserName, isPro, productName, productId, slidesCount, false, authorId, albumId, newPlayer, collection
        )

        productId?.let { Tinalytics.track(Events.PlayerGameStarted(authorUserName, productName, isPro, it, authorId, albumId, sectionName, cellPositionInGallery, relativeCellPositionInGallery, cellPositionInSection, newPlayer, collection)) }
    }


    override fun onGameEnded(slidesFinished: Int, totalScore: Int) {

        gameEndedEvent?.run {
            // Only the first call after a game start reports; later calls are ignored until
            // trackGameStarted runs again.
            if (!gameEndedEventReported) {
                gameEndedEventReported = true
                if (!endReasonSet()) {
                    // if EndReason wasn't set back, it means the app was just terminated
                    setEndReason(GameEndReason.AppTerminated)
                }
                setSlidesFinished(slidesFinished)
                setTotalScore(totalScore)

                Tinalytics.track(finish())
            }
        }
    }

    override fun slidePresented(slideIndex: Int, engineType: String, isHoudini: Boolean, shapesCount: Int) {

        // An albumId that doesn't parse as a Long is sent as null.
        Events.SlidePresented(
            productId, productName, albumId?.toLongOrNull(), authorUserName, slideIndex, engineType, isHoudini, shapesCount, slidesSessionId, collection
        ).let {
            Tinalytics.track(it)
        }

        // This replaces any pending slide-ended event from an earlier slide without tracking it.
        currentSlideEndedEvent = Events.SlideEnded(
            productId, productName, slideIndex, engineType, isHoudini, albumId?.toLongOrNull(), authorUserName, shapesCount, slidesSessionId, collection
        )
    }

    override fun slideEnded(reason: SlideEndReason) {

        currentSlideEndedEvent?.let {
            Tinalytics.track(it.finish(reason))
        }

        // Clearing the field makes a second slideEnded call, without a new slidePresented in
        // between, do nothing.
        currentSlideEndedEvent = null
    }

    override var endReason: GameEndReason?
        get() {
            gameEndedEvent?.let {
                return it.getEndReason()
            }

            return null
        }
        set(reason) {
            // A null reason is ignored, so this setter can't clear a reason.
            reason?.let { gameEndedEvent?.setEndReason(it) }
        }
}
