/*
 * A results popup overlay that slides its dialog down into view, then runs a progress wheel that
 * advances every 10 ms and, once full, slides the dialog off the top, removes the overlay from its
 * parent and runs nextButtonAction. Call animateEntrance only after layout, since its distance
 * comes from measured heights and its end action is what starts the timer. Tapping the wheel skips
 * the wait. Replay runs its action and then exits without the next action. The follow button flips
 * a local flag that setSocials seeds from the server data. All three constructors repeat the same
 * inflation and listener wiring, so a change must be made in each.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvovan.lib.server.entities.Socials
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.databinding.GameResultsViewBinding

class GameResultsView : ConstraintLayout {

    var binding: GameResultsViewBinding? = null
    private var disposable: Disposable? = null
    var shareButtonAction: (() -> Unit)? = null
    var nextButtonAction: (() -> Unit)? = null
    var followButtonAction: ((Boolean) -> Unit)? = null
    var replayButtonAction: (() -> Unit)? = null
    /**
     * Flipped by each follow tap and overwritten by setSocials, so the label and callback always
     * reflect the last of the two.
     */
    var isFollowed = false

    constructor(context: Context) : super(context) {
        binding = GameResultsViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // Inside apply these resolve to the overlay itself: a clickable overlay consumes
            // touches so they do not reach views underneath.
            isFocusable = true
            isClickable = true

            progressWheel.setOnClickListener {
                // The ticker is disposed first so it cannot finish during the 500 ms slide and
                // start a second exit.
                disposable?.dispose()
                animateExit(nextButtonAction)
            }

            replayBtn.setOnClickListener {
                disposable?.dispose()
                // Runs while the view is still attached; the exit gets null so nextButtonAction is
                // not called.
                replayButtonAction?.invoke()
                animateExit(null)
            }

            followButton.setOnClickListener {
                // Flipped before the label update and callback, so the callback receives the new
                // state.
                isFollowed = !isFollowed
                setFollowedText()
                followButtonAction?.invoke(isFollowed)
            }

            shareBtn.setOnClickListener {
                shareButtonAction?.invoke()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = GameResultsViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
            isFocusable = true
            isClickable = true

            progressWheel.setOnClickListener {
                disposable?.dispose()
                animateExit(nextButtonAction)
            }

            replayBtn.setOnClickListener {
                disposable?.dispose()
                replayButtonAction?.invoke()
                animateExit(null)
            }

            followButton.setOnClickListener {
                isFollowed = !isFollowed
                setFollowedText()
                followButtonAction?.invoke(isFollowed)
            }

            shareBtn.setOnClickListener {
                shareButtonAction?.invoke()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        binding = GameResultsViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
            isFocusable = true
            isClickable = true

            progressWheel.setOnClickListener {
                disposable?.dispose()
                animateExit(nextButtonAction)
            }

            replayBtn.setOnClickListener {
                disposable?.dispose()
                replayButtonAction?.invoke()
                animateExit(null)
            }

            followButton.setOnClickListener {
                isFollowed = !isFollowed
                setFollowedText()
                followButtonAction?.invoke(isFollowed)
            }

            shareBtn.setOnClickListener {
                shareButtonAction?.invoke()
            }
        }
    }

    /**
     * Moves the dialog down by half the sum of both container heights over 500 ms, e.g. heights
     * 1200 and 400 give 800 px. The wheel starts only when the slide ends, before onComplete runs.
     */
    fun animateEntrance(onComplete: () -> (Unit)) {
        binding?.let {
            it.dialogContainer.animate()
                .translationY(((it.popupContainer.height + it.dialogContainer.height) / 2f))
                .setDuration(500)
                .withEndAction {
                    startTimer()
                    onComplete.invoke()
                }
        }
    }

    private fun startTimer() {
        // Emits immediately and then every 10 ms; ticks are handled on the main thread because
        // they touch views.
        disposable = Observable.interval(0, 10, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding?.progressWheel?.let {
                        // The exit and the dispose happen in the same tick, so only one exit is
                        // started by the timer.
                        if (it.isProgressFinished()) {
                            animateExit(nextButtonAction)
                            disposable?.dispose()
                        } else {
                            it.incrementProgress()
                        }
                    }
                },
                {
                    /* No op */
                },
                {
                    /* No op */
                }
            )
    }

    /**
     * Moves the dialog by its height plus its current y, e.g. y 800 and height 400 move it 1200 px
     * up to y -400, fully above the top edge. The overlay is removed before onComplete runs.
     */
    fun animateExit(onComplete: (() -> Unit)?) {
        binding?.dialogContainer?.let {
            it.animate()
                .translationYBy(-it.height - it.y)
                .setDuration(500)
                .withEndAction {

                    (parent as? ViewGroup)?.removeView(this)

                    onComplete?.invoke()
                }
        }
    }

    /**
     * For the player's own results the follow button is hidden and isFollowed is left untouched.
     */
    fun setSocials(socials: Socials, isMyself: Boolean) {
        if (isMyself) {
            binding?.followButton?.visibility = GONE
        } else {
            isFollowed = socials.followed
            setFollowedText()
        }
    }

    private fun setFollowedText() {
        val stringId = when (isFollowed) {
            true -> R.string.following
            false -> R.string.Follow
        }
        binding?.followButton?.setText(stringId)
    }

    /**
     * Only halts the wheel; the overlay stays on screen and no action runs.
     */
    fun stopTimer() {
        disposable?.dispose()
    }
}
