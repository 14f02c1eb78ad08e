/*
 * Shows the confirmation after a reset or reactivation email is sent and lets the user leave it.
 * The close and done buttons both hide the keyboard and trigger the activity's back press. The
 * fragment shares the activity-scoped OnboardingVm, follows its navigation requests, and moves to
 * the offline play destination when the base class signals loss of connection. It records a
 * presented event when its view is created.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.utils.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.databinding.FragmentForgotPasswordSentBinding
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm

class ForgotPasswordSentFragment : ConnectionAwareFragment() {

    override val logTag: String = ForgotPasswordSentFragment::class.java.simpleName
    override var requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    override val performOnOffline: () -> Unit = { findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment()) }

    override val vm: OnboardingVm by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentForgotPasswordSentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        vm.navigateToDestination.observe(viewLifecycleOwner, { findNavController().safeNavigate(it) })

        binding.closeButton.setOnClickListener {
            binding.closeButton.hideKeyboard()
            activity?.onBackPressed()
        }

        // Done does the same as close. It uses the close button as the view for hiding the
        // keyboard.
        binding.doneButton.setOnClickListener {
            binding.closeButton.hideKeyboard()
            activity?.onBackPressed()
        }

        Tinalytics.track(OnboardingEvents.OnBoardingForgotPasswordSentPresented())
        return binding.root
    }
}
