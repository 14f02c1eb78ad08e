package alvovan.kids.learning.games.player.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.repository.PlayGameRepository
import com.alvovan.lib.repository.usecase.SetFollowedStateUseCase
import com.alvovan.lib.server.entities.AlbumStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import alvovan.kids.learning.games.player.core.NavigationButtonsVisibility
import alvovan.kids.learning.games.player.core.SlideCompletionReason
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.type.TransitionType
import alvovan.kids.learning.games.player.view.CompleteEvent

/**
 * The player screen: which slide to show and how, the sounds to play, the progress, and the end of
 * the game.
 */
abstract class PlayerVm : ConnectionAwareVm(), KoinComponent {

    val albumMetadata = MutableLiveData<AlbumMetadata>()
    val navButtonsVisibility = MutableLiveData<NavigationButtonsVisibility?>()
    val showSpinner = MutableLiveData<SpinnerModeParams>()
    val backgroundMusicState = MutableLiveData<BackgroundMusicEvent>()
    val slideCompletedEvent = MutableLiveData<CompleteEvent>()
    val gameCompletedEvent = MutableLiveData<Any>()
    val playLayerSoundEffect = MutableLiveData<SoundParams>()
    val playSoundEffect = MutableLiveData<SoundParams>()
    val stopSoundEffects = MutableLiveData<Any>()
    val slideMetadata = MutableLiveData<SlideMetadata>()
    // The current slide's progress, 0 to 100.
    val slideProgressUpdatedEvent = MutableLiveData<Byte>()

    // The album store of the game shown, set when its slides load.
    internal var albumStore: AlbumStore? = null

    abstract fun startGame(
        albumId: Long,
        sectionName: String?,
        cellPositionInGallery: String?,
        relativeCellPositionInGallery: String?,
        cellPositionInSection: String?,
        collection: CollectionParams,
        minScore: Long
    )

    abstract fun playerClosed()

    abstract fun nextGamePressed()

    abstract fun playerDestroyed()

    abstract fun requestSlideChange(reason: SlideCompletionReason)

    abstract fun changeSlide(reason: SlideCompletionReason)

    abstract fun reportGameCompleted()

    // The new slide is on screen: slide changes are taken again.
    abstract fun transitionCompleted()

    abstract fun loadSlide(albumId: Long, slideIndex: Int, transitionType: TransitionType)

    abstract fun viewPaused()

    abstract fun viewResumed()

    /**
     * Plays the game again from its first slide.
     */
    fun replayButtonAction(storePk: Long) {
        changeSlide(SlideCompletionReason.ReplayGame)
    }

    /**
     * Offers the game shown to the apps that share.
     */
    fun shareSocial() {
        albumStore?.let { get<PlayGameRepository>().share(AlvoVanApplication.getAppContext(), it) }
    }

    /**
     * Follows or unfollows the author of the game shown; isFollowing is the state asked for.
     */
    fun followOnSocial(storePk: Long, isFollowing: Boolean) {
        albumStore?.takeIf { it.pk == storePk }?.album?.fields?.user?.userPk?.let { userPk ->
            subscribeDisposing(get<SetFollowedStateUseCase>().execute(SetFollowedStateUseCase.Params(userPk, !isFollowing)))
        }
    }

    /**
     * A slide view finished its slide by itself (a puzzle put together); a report for a slide no
     * longer shown is dropped.
     */
    fun slideCompleted(index: Int, isAnimate: Boolean) {
        if (index == slideMetadata.value?.slideIndex) slideCompletedEvent.postValue(CompleteEvent(isAnimate))
    }

    /**
     * The first slide of a started or replayed game is on screen.
     */
    fun gameStarted() = transitionCompleted()

    /**
     * A sound to play: a file bundled in the app's assets or a file of the game; onComplete hears
     * whether it played to its end.
     */
    class SoundParams(val filePath: String, val isBundledAsset: Boolean, val onComplete: ((Boolean) -> Unit)? = null)
}
