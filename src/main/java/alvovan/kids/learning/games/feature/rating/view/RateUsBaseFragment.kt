/*
 * Holds the shared wiring for rating screens. A subclass inflates its layout and passes its views
 * to init. The rate button then starts the Play in-app review, the feedback view opens a dialog,
 * and the close button ends the screen through the subclass's finish. The review request is handed
 * to ReviewInfoListener, which calls back into finish or oldRateUsApi depending on how the flow
 * ends. The isOnboarding flag only decides whether extra analytics events are tracked.
 */
package alvovan.kids.learning.games.feature.rating.view

import android.util.Log
import android.view.View
import com.google.android.play.core.review.ReviewManagerFactory
import com.alvovan.lib.enums.RatingScreenType
import com.alvovan.lib.fragments.NavigationFragment
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.RateUsEvents
import com.alvovan.lib.utils.ShareUtils
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm
import alvovan.kids.learning.games.feature.rating.viewmodel.RateUsVm
import java.util.Locale

abstract class RateUsBaseFragment : NavigationFragment() {

    /**
     * Stays false unless the five-argument init sets it; it is read at click time by the close
     * listener and in oldRateUsApi.
     */
    private var isOnboarding: Boolean = false

    val rateUsVm: RateUsVm by sharedViewModel()
    val onboardingVm: OnboardingVm by sharedViewModel()

    abstract fun finish()

    open var nickname: String = ""

    /**
     * Read once, when the fragment is constructed, and passed on to the feedback path and to
     * subclass analytics.
     */
    val locale: String = Locale.getDefault().language ?: ""

    abstract val screenType: RatingScreenType

    fun init(
        closeButton: View,
        feedback: View?,
        buttonClickArea: View,
        reason: Int?,
        isOnboarding: Boolean
    ) {
        this.isOnboarding = isOnboarding
        init(closeButton, feedback, buttonClickArea, reason)
    }

    fun init(
        closeButton: View,
        feedback: View?,
        buttonClickArea: View,
        reason: Int?
    ) {
        // Request the in-app review flow; falls back to the store page on failure
        buttonClickArea.setOnClickListener {
            // The same manager is given to the listener, because launchReviewFlow is later called
            // on it with the ReviewInfo it returns.
            val manager = ReviewManagerFactory.create(requireContext())
            manager.requestReviewFlow().addOnCompleteListener(ReviewInfoListener(this, manager))
        }
        // With a null feedback view, no feedback entry point is wired.
        feedback?.setOnClickListener {
            openFeedbackWindow(reason, locale)
        }

        closeButton.setOnClickListener {
            if (isOnboarding) {
                Tinalytics.track(RateUsEvents.RateAppCompleteStarsLaterButtonPressed())
            }
            finish()
        }
    }

    fun openFeedbackWindow(reason: Int?, locale: String) {
        // When the fragment is detached, activity is null and no dialog is shown.
        activity?.supportFragmentManager?.let { fragmentManager ->
            FeedbackDialog.newInstance(
                { finish() },
                { feedbackString ->
                    try {
                        val json = JSONObject()
                        json.put("channel", "#users-feedback")
                        json.put("username", LoginManager.getInstance().currentAccount?.userName.orEmpty() + "__android_user")
                        json.put("text", feedbackString)
                        json.put("icon_emoji", "ghost")
                        RequestsManager.getInstance().postToSlack(json)
                    } catch (e: Exception) {
                        Log.e("RateUs", "Failed sending to slack $e")
                    }
                    finish()
                }
            ).show(fragmentManager, "dialog")
        }
    }

    /**
     * Fallback when the in-app review cannot be requested or launched: it records the rating in
     * RateUsVm, closes the screen, and opens the store page.
     */
    internal fun oldRateUsApi() {
        rateUsVm.userRatedApp()
        finish()
        ShareUtils.openExternalUrl(
            context,
            "https://play.google.com/store/apps/details?id=alvovan.kids.learning.games"
        )

        if (isOnboarding) {
            Tinalytics.track(RateUsEvents.RateAppExternalScreenPresented())
        }
    }
}
