/*
 * Shows the full-screen kid rating screen during onboarding, in sensor landscape on tablets and
 * sensor portrait otherwise. onCreateView inflates the five-stars layout, logs a presentation
 * event, and passes the later and rate buttons and an optional reason resource to the base class's
 * init. It then sends each navigation action from the onboarding view model to the nav controller.
 * finish writes a stored launch flag as false before telling the view model that rating is done.
 */
package alvovan.kids.learning.games.feature.rating.view

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.RatingScreenType
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.RateUsEvents
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.RateUsFiveStarsBinding

class RateUsOnboardingFragment : RateUsBaseFragment() {
    private val isTablet = AlvoVanApplication.getBoolean(R.bool.isTablet)
    private val args by navArgs<RateUsOnboardingFragmentArgs>()

    override var requestedOrientation = if (isTablet) SCREEN_ORIENTATION_SENSOR_LANDSCAPE else SCREEN_ORIENTATION_SENSOR_PORTRAIT
    override val screenType = RatingScreenType.FullscreenKidVariant

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = RateUsFiveStarsBinding.inflate(inflater)
            .apply { lifecycleOwner = viewLifecycleOwner }
        Tinalytics.track(RateUsEvents.RateAppCompleteScreenPresented())

        // A navigation argument of 0 means no reason was given, so it becomes null instead of
        // being passed on as a resource id.
        val ratingReasonResId = if (args.ratingReasonResId != 0) args.ratingReasonResId else null
        init(viewBinding.laterBtn, null, viewBinding.rateBtn, ratingReasonResId, true)

        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops when
        // the view is destroyed and is not added twice when the view is recreated.
        onboardingVm.navigateToDestination.observe(viewLifecycleOwner, Observer { action ->
            findNavController().safeNavigate(action)
        })

        return viewBinding.root
    }

    override fun finish() {
        // The flag is written before rateUsCompleted runs, so it is already stored when the view
        // model reacts.
        ComplexPreferences.getInstance().putBoolean("rate_us_onboarding_launch", false)
        onboardingVm.rateUsCompleted()
    }
}
