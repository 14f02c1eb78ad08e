package com.alvovan.lib.activities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.Events
import com.alvovan.lib.repository.PlayGameRepository
import com.alvovan.lib.repository.usecase.GetSocialsUseCase
import com.alvovan.lib.repository.usecase.SetFollowedStateUseCase
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.Socials
import com.alvovan.lib.utils.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * Shared by the activity, the player and the library screens: the player tells here what happened
 * to a game (downloaded, running, closed, completed) and the screens behind it react.
 */
class PlayerActionsVm(
    private val getSocialsUseCase: GetSocialsUseCase,
    private val setFollowedStateUseCase: SetFollowedStateUseCase,
    private val playGameRepository: PlayGameRepository
) : ViewModel() {

    class SocialsParams(val socials: Socials, val hideSocials: Boolean, val storePk: Long)

    private val disposables = CompositeDisposable()

    // One-off events are SingleLiveEvents, so a returning observer does not get them again;
    // isPlayerRanAction and showSpinnerEvent are states.

    val shareGameEvent = SingleLiveEvent<AlbumStore>()
    val playerCloseAction = SingleLiveEvent<GameEndReason?>()
    val gameCompleted = SingleLiveEvent<GameEndReason>()
    val downloadStartedAction = SingleLiveEvent<Long>()
    val gameDownloadedAction = SingleLiveEvent<Long>()
    val playNextAction = SingleLiveEvent<Any>()
    val isPlayerRanAction = MutableLiveData<Boolean>()
    val playedGameAction = SingleLiveEvent<PlayedGame>()
    val showSpinnerEvent = MutableLiveData<SpinnerMode>()
    val updateSocialsEvent = SingleLiveEvent<SocialsParams>()

    // The game shown in the player and since when (ms), for the played-game history.
    private var playedAlbumId: Long? = null
    private var playStartTime = 0L

    private var lastAreaTapTime = 0L

    fun gameCompleted(reason: GameEndReason) {
        gameCompleted.postValue(reason)
    }

    /**
     * Closes the player; the game shown, if any, goes to the history with its play time.
     */
    fun closePlayer(reason: GameEndReason) {
        playedAlbumId?.let { albumId ->
            playedGameAction.postValue(
                PlayedGame(
                    albumId = albumId.toString(),
                    duration = (System.currentTimeMillis() - playStartTime) / 1000,
                    completed = reason == GameEndReason.Completed
                )
            )
        }
        playedAlbumId = null
        playerCloseAction.postValue(reason)
    }

    /**
     * The game's album is loaded and its first slide is shown.
     */
    fun gameDownLoaded(albumId: Long) {
        playedAlbumId = albumId
        playStartTime = System.currentTimeMillis()
        gameDownloadedAction.postValue(albumId)
    }

    fun downloadStarted(albumPk: Long) {
        downloadStartedAction.postValue(albumPk)
    }

    fun setPlayerRunning(running: Boolean) {
        isPlayerRanAction.postValue(running)
    }

    /**
     * The user closed the player while auto play is on: play the next suggestion.
     */
    fun gameClosedWithAutoPlayOn() {
        playNextAction.postValue(Any())
    }

    /**
     * Loads whether the user follows the game's author; the results screen is shown with them, or
     * without socials when they cannot be had.
     */
    fun getSocials(storePk: Long) {
        showSpinnerEvent.postValue(SpinnerMode.Visible)
        disposables.add(getSocialsUseCase.execute(storePk).subscribe({ socials ->
            showSpinnerEvent.postValue(SpinnerMode.Gone)
            updateSocialsEvent.postValue(SocialsParams(socials, false, storePk))
        }, {
            showSpinnerEvent.postValue(SpinnerMode.Gone)
            updateSocialsEvent.postValue(SocialsParams(Socials(false), true, storePk))
        }))
    }

    /**
     * A play or close area was tapped; reports whether the area had been tapped shortly before.
     */
    fun setAreaTapped() {
        val now = System.currentTimeMillis()
        Tinalytics.track(Events.PlayButtonPressedEvent(now - lastAreaTapTime < RECENT_TAP_MILLIS))
        lastAreaTapTime = now
    }

    override fun onCleared() {
        disposables.clear()
    }

    private companion object {
        const val RECENT_TAP_MILLIS = 2000L
    }
}
