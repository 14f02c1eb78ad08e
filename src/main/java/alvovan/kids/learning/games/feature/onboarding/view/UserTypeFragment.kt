/*
 * Runs the onboarding screen where the user picks one of five user types and then moves on. Each
 * icon button sends its type to UserTypeVm, whose per-type LiveData switches that button's
 * selected look, while typeSelected turns on the Next button. Next hands off to the shared
 * OnboardingVm, which emits the navigation target observed in onCreateView. The offline action
 * sends the user to the global play-offline screen.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.UserType
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.utils.AgeLanguageUtils
import com.alvovan.lib.views.SelectableTextImageViewTest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.OnboardingPage1UsertypeBinding
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm
import alvovan.kids.learning.games.feature.onboarding.viewmodel.UserTypeVm

class UserTypeFragment : ConnectionAwareFragment() {

    /**
     * Koin scopes this to the host activity, so other onboarding screens share it; userTypeVm
     * lives only with this fragment.
     */
    override val vm: OnboardingVm by sharedViewModel()
    private val userTypeVm: UserTypeVm by viewModel()

    /**
     * Tablets lock to landscape and phones to portrait, and the sensor can still turn the screen
     * 180 degrees.
     */
    override var requestedOrientation = if (AlvoVanApplication.getBoolean(R.bool.isTablet))
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    else
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    override val logTag: String = this::class.java.simpleName

    override val performOnOffline: () -> Unit = { findNavController()
        .safeNavigate( MainNavGraphDirections.actionGlobalPlayOfflineFragment() ) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = OnboardingPage1UsertypeBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // Tied to the view lifecycle, so no navigation is attempted once the view is destroyed.
        vm.navigateToDestination.observe(viewLifecycleOwner) { findNavController().safeNavigate(it) }
        remoteLogger.identifyScreen("user_type_screen")
        remoteLogger.d(this::class.java.name, "Showing user type screen")
        bindButtonToType(binding.teacherIcon, UserType.TEACHER)
        bindButtonToType(binding.parentIcon, UserType.PARENT)
        bindButtonToType(binding.studentIcon, UserType.STUDENT)
        bindButtonToType(binding.therapistIcon, UserType.SLP)
        bindButtonToType(binding.someoneIcon, UserType.OTHER)
        // Any emission enables Next without checking the value, so after the first pick it stays
        // on.
        userTypeVm.typeSelected.observe(viewLifecycleOwner) {
            binding.nextButton.isEnabled = true
            binding.nextButton.background = context?.let { context ->
                ContextCompat.getDrawable(context, R.drawable.roundedbutton_tt_green_color)
            }
        }
        binding.nextButton.setOnClickListener {
            nextClicked()
        }
        // LiveData delivers only once the view is started, after this returns, so a kept selection
        // still re-enables the button.
        binding.nextButton.isEnabled = false
        Tinalytics.track(OnboardingEvents.OnBoardingUserTypePresented())
        return binding.root
    }

    private fun nextClicked() {
        // Without a stored user type the click does nothing; the screen is marked passed before
        // userTypeCompleted moves on.
        if (AgeLanguageUtils.isUserTypeExists()) {
            vm.setPropertyChanged()
            AgeLanguageUtils.userTypeScreenPassed()
            vm.userTypeCompleted()
        }
    }

    private fun bindButtonToType(button: SelectableTextImageViewTest, type: UserType) {
        button.setOnClickListener { userTypeVm.setSelectedType(type) }
        userTypeVm.getTypeLiveData(type).observe(viewLifecycleOwner) {
            if (it) button.setSelection() else button.removeSelection()
        }
    }
}
