/*
 * Shows the draw-a-star step of onboarding on a shared OnboardingVm. The fragment only shows the
 * screen, forwards the view model's destinations to navigation and, when done is pressed, clears
 * the stored flag for this step and tells the view model. Orientation follows the device type, and
 * losing the connection leads to offline play.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.DrawStarFragmentBinding
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm

/**
 * The onboarding step where the child draws a star, before the rate-us step.
 */
class DrawStarFragment : ConnectionAwareFragment() {

    /**
     * Shared with the activity, so drawStarCompleted reaches the same view model the other
     * onboarding screens use.
     */
    override val vm: OnboardingVm by sharedViewModel()

    override val logTag: String = DrawStarFragment::class.java.simpleName

    override var requestedOrientation = if (AlvoVanApplication.getBoolean(R.bool.isTablet))
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    else
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        remoteLogger.identifyScreen("draw_star_screen")
        val binding = DrawStarFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model decides where to go; this observer only hands each destination to the nav
        // controller.
        vm.navigateToDestination.observe(viewLifecycleOwner) { findNavController().safeNavigate(it) }
        // Nothing drawn is checked: pressing done always ends the step.
        binding.doneSketchBtn.setOnClickListener { finish() }
        // Tracked each time the view is created, not only on the first display.
        Tinalytics.track(OnboardingEvents.OnBoardingDrawStarPresented())
        return binding.root
    }

    /**
     * The flag is cleared before the view model is told, so this step is not chosen again.
     */
    private fun finish() {
        // The key is a plain string, so code that reads this flag must use exactly the same
        // spelling.
        ComplexPreferences.getInstance().putBoolean("draw_star_launch", false)
        vm.drawStarCompleted()
    }
}
