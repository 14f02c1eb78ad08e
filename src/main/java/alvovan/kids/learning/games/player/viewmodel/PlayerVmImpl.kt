/*
 * Drives a game player screen. It loads an album's game and its last played slide index, then
 * sends album data, slide data, sound requests and spinner requests to the view through fields
 * inherited from PlayerVm. startGame must run first, since it stores the game, creates the event
 * tracker and starts the first slide load; most other methods do nothing while game, interactor or
 * playerEvents is null. Each slide change goes through changeSlide, which asks the interactor for
 * a destination, saves progress and analytics, then either loads that slide or finishes the game.
 * The duringTransition flag is set by changeSlide and completeSlide and cleared by
 * transitionCompleted, so slide changes cannot overlap.
 */
package alvovan.kids.learning.games.player.viewmodel

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.DeviceDataUtils
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SlideEndReason
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.enums.interactiveLoopType
import com.alvovan.lib.feature.player.enums.interactiveShowType
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.event.PlayerEvents
import com.alvovan.lib.managers.event.PlayerEventsImpl
import com.alvovan.lib.server.entities.AlbumStore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.IOException
import kotlin.random.Random
import alvovan.kids.learning.games.player.core.GameDestination
import alvovan.kids.learning.games.player.core.NavigationButtonsVisibility
import alvovan.kids.learning.games.player.core.SlideCompletionReason
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType
import alvovan.kids.learning.games.player.interactor.SlideInteractor
import alvovan.kids.learning.games.player.loader.usecase.ClearSlideProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.GetAlbumStructureUseCase
import alvovan.kids.learning.games.player.loader.usecase.GetLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadGameUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadSlideOptions
import alvovan.kids.learning.games.player.loader.usecase.ReportGameEndUseCase
import alvovan.kids.learning.games.player.loader.usecase.ReportGameStartUseCase
import alvovan.kids.learning.games.player.loader.usecase.SetLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.UpdateSlideProgressUseCase
import alvovan.kids.learning.games.player.view.CompleteEvent

class PlayerVmImpl(
    private val getLastPlayedSlideUseCase: GetLastPlayedSlideUseCase,
    private val setLastPlayedSlideUseCase: SetLastPlayedSlideUseCase,
    internal val updateSlideProgressUseCase: UpdateSlideProgressUseCase,
    internal val clearSlideProgressUseCase: ClearSlideProgressUseCase,
    internal val loadGameUseCase: LoadGameUseCase,
    private val getAlbumStructureUseCase: GetAlbumStructureUseCase,
    private val reportGameStartUseCase: ReportGameStartUseCase,
    private val reportGameEndUseCase: ReportGameEndUseCase
) : PlayerVm() {

    /**
     * Both ids come from the collection passed to startGame and reach the start and end reports as
     * strings, or as null when absent.
     */
    private var courseId: Long? = null
    private var curriculumId: Long? = null
    /**
     * Makes the completion branch of changeSlide run once; going to any slide destination resets
     * it.
     */
    private var alreadyEnded = false
    private var playerEvents: PlayerEvents? = null
    /**
     * Cached by startGame; getGame reuses it, and reportGameStarted, reportGameCompleted and
     * changeSlide do nothing while it is null.
     */
    private var game: Game? = null
    /**
     * A score below this value marks the end report's last flag as true.
     */
    private var minScore: Long = 0L
    /**
     * Start of the current play in milliseconds; it is reset on replay and passed to
     * JsonReportFactory for the end report.
     */
    private var startGameTime = 0L
    /**
     * While true, requestSlideChange and completeSlide are ignored until the view calls
     * transitionCompleted.
     */
    private var duringTransition: Boolean = false
    internal var interactor: SlideInteractor? = null

    override fun startGame(
        albumId: Long,
        sectionName: String?,
        cellPositionInGallery: String?,
        relativeCellPositionInGallery: String?,
        cellPositionInSection: String?,
        collection: CollectionParams,
        minScore: Long
    ) {

        this.courseId = collection.courseId
        this.curriculumId = collection.curriculumId
        this.minScore = minScore

        // Zips the saved slide index with the album structure, so both must succeed before
        // anything is shown.
        val zipper: BiFunction<Int, Game, Pair<Int, Game>> = BiFunction { i, j -> i to j }
        val zipped = Single.zip(
            getLastPlayedSlideUseCase.execute(albumId),
            getAlbumStructureUseCase.execute(GetAlbumStructureUseCase.Params(albumId)), zipper
        )

        // The game is stored before reporting or loading, because reportGameStarted and getGame
        // read this.game.
        subscribeDisposing(zipped, {
            val game = it.second
            this.game = game

            val gameMusic =
                if (SharedPrefManager.getInstance().getBoolean("GAME_MUSIC_ENABLED", true)) {
                    game.structure.musicFile
                } else null
            albumMetadata.postValue(
                AlbumMetadata(
                    game.structure.slides.size,
                    gameMusic
                )
            )
            reportGameStarted()
            startPlayerEvents(
                game.structure.slides.size,
                game.albumStore, sectionName,
                cellPositionInGallery, relativeCellPositionInGallery,
                cellPositionInSection, collection
            )
            // it.first is the saved slide index, so play resumes where it was left.
            loadSlide(albumId, it.first, TransitionType.GameStart)
        }, {})
    }

    private fun reportGameStarted() {
        game?.let {
            subscribeDisposing(
                reportGameStartUseCase.execute(
                    ReportGameStartUseCase.Params(
                        it.albumStore.pk,
                        this.courseId?.toString(),
                        this.curriculumId?.toString()
                    )
                )
            )
        }
    }

    /**
     * Only records the reason; it is reported when playerDestroyed calls reportPlayerEventsEnded.
     */
    override fun playerClosed() {
        playerEvents?.let {
            it.endReason = GameEndReason.Exit
        }
    }

    override fun nextGamePressed() {
        playerEvents?.let {
            it.endReason = GameEndReason.Completed
        }
    }

    override fun playerDestroyed() {
        reportPlayerEventsEnded()
    }

    /**
     * Replaces any previous tracker and stamps the start time that the end report measures from.
     */
    fun startPlayerEvents(
        slidesCount: Int,
        albumStore: AlbumStore,
        sectionName: String?,
        cellPositionInGallery: String?,
        relativeCellPositionInGallery: String?,
        cellPositionInSection: String?,
        collection: CollectionParams
    ) {
        playerEvents = PlayerEventsImpl(
            albumStore, sectionName, cellPositionInGallery,
            relativeCellPositionInGallery, cellPositionInSection, slidesCount,
            collection, true
        )
        startGameTime = System.currentTimeMillis()
    }

    override fun requestSlideChange(reason: SlideCompletionReason) {
        // Drops requests during a transition, so rapid taps cannot skip several slides at once.
        if (duringTransition) return
        changeSlide(reason)
    }

    override fun reportGameCompleted() {
        game?.let { game ->
            val json = JsonReportFactory.create(game, startGameTime)

            // With no logged-in account the user key is 0.
            val userPk: Int =
                LoginManager.getInstance().getCurrentAccount()?.user_pk ?: 0
            val gamePk = game.albumStore.pk
            // Concatenated digits, for example user 12, game 34 and random 567 give "1234567";
            // Random.nextInt() can be negative, which adds a minus sign in the middle.
            val attemptID = userPk.toString() + gamePk.toString() + Random.nextInt()

            subscribeDisposing(
                reportGameEndUseCase.execute(
                    ReportGameEndUseCase.Params(
                        game.albumStore.album.pk,
                        attemptID,
                        userPk,
                        DeviceDataUtils.getDeviceUniqueIdentifier(
                            AlvoVanApplication.getAppContext()
                        ),
                        game.albumStore.album.fields.version.toInt(),
                        json.toString(),
                        this.courseId?.toString(),
                        this.curriculumId?.toString(),
                        json["score"].asInt < minScore
                    )
                )
            )
        }
    }

    override fun changeSlide(reason: SlideCompletionReason) {
        game?.let { game ->
            interactor?.let { interactor ->
                interactor.getDestination(game, reason)?.let { destination ->
                    duringTransition = true

                    // The timer is stopped and the interactor cleared before anything else, so the
                    // old slide stops reacting while the next one is prepared.
                    this.interactor?.stopGuidedPlayTimer()
                    this.interactor?.clear()
                    if (reason == SlideCompletionReason.ReplayGame) {
                        // On replay the timing, event tracking and start report all begin again
                        // before the first slide reloads.
                        startGameTime = System.currentTimeMillis()

                        resetPlayerEvents()
                        reportGameStarted()
                    }

                    if (destination == GameDestination.CompleteGame) {
                        // Returns early with duringTransition still true.
                        if (alreadyEnded) return
                        alreadyEnded = true

                        playerEvents?.slideEnded(SlideEndReason.GameCompleted)
                        // Saves index 0, so the next startGame begins from the first slide;
                        // success and failure are both ignored.
                        this@PlayerVmImpl.setLastPlayedSlideUseCase
                            .execute(
                                SetLastPlayedSlideUseCase.Params(
                                    game.albumStore.album.pk,
                                    0
                                )
                            )
                            .subscribe({}, {})
                        playSoundEffect.postValue(
                            SoundParams(
                                "MediaResources/Sounds/levelComplete.mp3",
                                true
                            )
                        )
                        gameCompletedEvent.postValue(Any())
                        this.interactor?.clear()
                        reportGameCompleted()
                    } else if (destination is GameDestination.Slide) {
                        // Moving to a slide allows a later completion to be reported again.
                        alreadyEnded = false
                        reportSlideEnded(reason)
                        stopSoundEffects.postValue(Any())

                        // Saves the destination index so a reopened game resumes there; the result
                        // is ignored.
                        setLastPlayedSlideUseCase
                            .execute(
                                SetLastPlayedSlideUseCase.Params(
                                    game.albumStore.album.pk,
                                    destination.index
                                )
                            )
                            .subscribe({}, {})

                        loadSlide(game.albumStore.album.pk, destination.index, destination.transitionType)
                    }
                }
            }
        }
    }

    /**
     * Closes the current tracking as Completed, then restarts tracking on the same PlayerEvents
     * object for the replay.
     */
    private fun resetPlayerEvents() {
        playerEvents?.endReason = GameEndReason.Completed
        reportPlayerEventsEnded()
        playerEvents?.trackGameStarted()
    }

    private fun reportPlayerEventsEnded() {
        // EndScreenX and Completed count as completed, Exit counts as exit, and anything else,
        // including null, is undefined.
        val slideEndReason = when (playerEvents?.endReason) {
            GameEndReason.EndScreenX, GameEndReason.Completed -> SlideEndReason.GameCompleted
            GameEndReason.Exit -> SlideEndReason.GameExit
            else -> SlideEndReason.GameEndUndefined
        }
        playerEvents?.slideEnded(slideEndReason)
        // Reports the 1-based number of the current slide, or 0 when no interactor exists.
        playerEvents?.onGameEnded(this.interactor?.run { slideIndex + 1 } ?: 0, 100)
    }

    private fun reportSlideEnded(reason: SlideCompletionReason) {
        playerEvents?.let { playerEvents ->
            playerEvents.slideEnded(
                when (reason) {
                    SlideCompletionReason.NextButton -> SlideEndReason.SlideNext
                    SlideCompletionReason.PrevButton -> SlideEndReason.SlideBack
                    else -> SlideEndReason.SlideCompleted
                }
            )
        }
    }

    /**
     * Called by the view when its animation ends; it reopens requestSlideChange and completeSlide.
     */
    override fun transitionCompleted() {
        duringTransition = false
    }

    override fun loadSlide(
        albumId: Long,
        slideIndex: Int,
        transitionType: TransitionType
    ) {

        // Local to each call, so every load shows the spinner at most once.
        var alreadyShowedSpinner = false

        // Uses the cached game when present, then maps it to a stream of values from
        // loadSlideMapper, which also receives this view model.
        val loadSlideOperation = getGame(albumId)
            .flatMapObservable(
                loadSlideMapper(
                    this,
                    slideIndex,
                    albumId
                )
            )

        this.subscribeDisposing(
            loadSlideOperation, {
                // Only the first value other than 100 shows the spinner. A load that emits only
                // 100 never shows it.
                if (it != 100 && !alreadyShowedSpinner) {
                    alreadyShowedSpinner = true
                    showSpinner.postValue(SpinnerModeParams(SpinnerMode.Visible))
                }
            },
            { showSpinner.postValue(SpinnerModeParams(SpinnerMode.Gone)) },
            {
                // The slide is loaded: the spinner, shown from the start or by this load, goes.
                showSpinner.postValue(SpinnerModeParams(SpinnerMode.Gone))
                // Preloading starts only on the game start load, because it already chains through
                // every later slide.
                if (transitionType == TransitionType.GameStart) {
                    game?.let { g -> this.recursivelyPreloadNextSlides(g, getPossibleNextSlides(g, slideIndex)) }
                }
                // Starts the slide only if an interactor exists by the time loading completes.
                interactor?.let { interactor ->
                    interactor.startSlide()
                    slideMetadata.postValue(interactor.getSlideMetadata(transitionType))
                }
            }
        )
    }

    /**
     * Sends a 1-based slide number together with the shape count summed over all activities; an
     * index outside the slides throws.
     */
    internal fun reportSlidePresented(g: Game, slideIndex: Int) {
        val slide = g.structure.slides[slideIndex]

        playerEvents?.slidePresented(
            slideIndex + 1,
            slide.engineType,
            slide.isHoudini(),
            slide.activities.sumBy { it.shapes.size }
        )
    }

    // true when any layer of the slide loops or shows interactively
    private fun Slide.isHoudini(): Boolean {
        this.layers.forEach { layer ->
            if (layer.interactiveLoopType().isInteractive() || layer.interactiveShowType()
                    .isInteractive()
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Stop and CustomLayerSound are handled first and return; layer sounds go to their own field
     * and are never marked generic.
     */
    internal fun playSoundEffect(effect: SoundEffectType) {
        when (effect) {
            is SoundEffectType.Stop -> {
                stopSoundEffects.postValue(Any())
                return
            }
            is SoundEffectType.CustomLayerSound -> {
                playLayerSoundEffect.postValue(SoundParams(effect.filePath, false, effect.onComplete))
                return
            }
            else -> {}
        }

        // Pairs each effect with its file path and a generic flag; a CustomSound is the only
        // remaining case that is not generic.
        val (sound, isGeneric) = when (effect) {
            is SoundEffectType.CustomSound -> effect.filePath to false
            is SoundEffectType.GenericActionCompleted -> getGenericActionCompletedSound() to true
            is SoundEffectType.GenericActionFailed -> getGenericActionFailedSound() to true
            is SoundEffectType.GenericPuzzleCompleted -> getPuzzleCompleteSound() to true
            is SoundEffectType.GenericPuzzleDragIn -> getPuzzleDragInSound() to true
            is SoundEffectType.GenericPuzzleDragOut -> getPuzzleDragOutSound() to true
            else -> "" to false
        }

        playSoundEffect.postValue(SoundParams(sound, isGeneric, effect.onComplete))
    }

    /**
     * Ignored during a transition; otherwise it sets duringTransition, which blocks further
     * completions until transitionCompleted.
     */
    internal fun completeSlide(isPlaySoundAndAnimate: Boolean) {
        if (duringTransition) return

        if (isPlaySoundAndAnimate) playSoundEffect(SoundEffectType.GenericActionCompleted())
        duringTransition = true
        slideCompletedEvent.postValue(CompleteEvent(isPlaySoundAndAnimate))
    }

    private fun getGenericActionFailedSound(): String =
        getRandomAssetsFile("MediaResources/Sounds/c_w_sounds/wrong", "boink.mp3")

    /**
     * Picks a random file from an asset folder. For example, 3 files give nextInt(3) in 0..2. A
     * null or empty listing, or an IOException, falls back to rootPath joined with
     * defaultLocalPath.
     */
    private fun getRandomAssetsFile(rootPath: String, defaultLocalPath: String): String {

        val assetsManager = AlvoVanApplication.getAppContext().assets
        try {
            assetsManager.list(rootPath)?.takeIf { it.isNotEmpty() }?.also {
                val nextSound: Int = Random.nextInt(it.count())
                return "$rootPath/${it[nextSound]}"
            }
        } catch (ignored: IOException) {
        }

        return "$rootPath/$defaultLocalPath"
    }

    private fun getGenericActionCompletedSound(): String =
        getRandomAssetsFile("MediaResources/Sounds/c_w_sounds/correct", "bellding.mp3")

    /**
     * invokes LoadGameUseCase for the next slides index,
     * then does the same for the slides after them
     */
    private fun recursivelyPreloadNextSlides(g: Game, slidesToLoad: List<Int>) {
        if (slidesToLoad.isEmpty()) return
        // Concatenates one load per listed index, each asking for the whole selected list; when
        // all finish, it recurses on their successors.
        subscribeDisposing(
            Observable.concat(
                slidesToLoad.map {
                    loadGameUseCase
                        .execute(
                            LoadGameUseCase.Params(
                                g.albumStore.album.pk,
                                LoadSlideOptions.SelectedSlides(slidesToLoad)
                            )
                        )
                }
            ),
            {}, {},
            { this.recursivelyPreloadNextSlides(g, slidesToLoad.flatMap { getPossibleNextSlides(g, it) }) }
        )
    }

    /**
     * return indexes of the currently possible next slides
     */
    private fun getPossibleNextSlides(g: Game, previousLoadedSlide: Int): List<Int> =
        if (g.structure.slides.size <= previousLoadedSlide + 1) emptyList()
        else listOf(previousLoadedSlide + 1)

    /**
     * The first slide shows only the right button, because there is no previous slide.
     */
    internal fun getNavButtonsVisibility(slideIndex: Int): NavigationButtonsVisibility =
        if (slideIndex != 0) NavigationButtonsVisibility.Both else NavigationButtonsVisibility.RightOnly

    /**
     * A freshly fetched game is not cached here; only startGame stores it.
     */
    private fun getGame(
        albumPk: Long
    ): Single<Game> {
        val existingGame = this.game
        return if (existingGame != null) {
            Single.just(existingGame)
        } else {
            getAlbumStructureUseCase.execute(GetAlbumStructureUseCase.Params(albumPk))
        }
    }

    /**
     * Pausing stops the guided-play timer, and resuming resets it rather than continuing.
     */
    override fun viewPaused() {
        this.interactor?.stopGuidedPlayTimer()
    }

    override fun viewResumed() {
        this.interactor?.resetGuidedPlayTimer()
    }

    /**
     * The interactor is cleared and dropped, so later callbacks that go through interactor?. do
     * nothing.
     */
    override fun onCleared() {
        this.interactor?.clear()
        this.interactor = null
        super.onCleared()
    }

    private fun getPuzzleCompleteSound(): String {
        return "MediaResources/Sounds/wood_click.mp3"
    }

    private fun getPuzzleDragInSound(): String {
        return "MediaResources/Sounds/drag_in.mp3"
    }

    private fun getPuzzleDragOutSound(): String {
        return "MediaResources/Sounds/drag_out.mp3"
    }
}
