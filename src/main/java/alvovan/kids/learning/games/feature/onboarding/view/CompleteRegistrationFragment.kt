/*
 * Collects a full name and a year of birth on a screen that shares its OnboardingVm with the other
 * onboarding screens. The done button stays enabled only while both fields are non-blank; done
 * then checks the input, splits the name, stores the values in the view model and asks it to
 * finish registration. Navigation and the progress bar follow the view model's LiveData, and going
 * offline moves to offline play.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.utils.hideKeyboard
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.OnboardingCompleteRegistrationBinding
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm

/**
 * Asks a signed-in grown-up for a name and year of birth, the last fields onboarding needs.
 */
class CompleteRegistrationFragment : ConnectionAwareFragment() {

    /**
     * Shared with the activity, so values set here are seen by every onboarding screen using the
     * same OnboardingVm.
     */
    override val vm: OnboardingVm by sharedViewModel()

    override val logTag: String = CompleteRegistrationFragment::class.java.simpleName

    /**
     * Decided once per fragment instance: tablets are held in landscape and phones in portrait,
     * each still following the sensor.
     */
    override var requestedOrientation = if (AlvoVanApplication.getBoolean(R.bool.isTablet))
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    else
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        remoteLogger.identifyScreen("complete_registration_screen")
        val binding = OnboardingCompleteRegistrationBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // Tied to the view lifecycle, so observers stop with the view and are not added twice when
        // the view is recreated.
        vm.navigateToDestination.observe(viewLifecycleOwner) { findNavController().safeNavigate(it) }
        // The overlaying modes are handled like the plain ones here: either way the progress bar
        // is only shown or hidden.
        vm.spinnerVisible.observe(viewLifecycleOwner) {
            when (it.mode) {
                SpinnerMode.Visible, SpinnerMode.VisibleOverlaying -> binding.marketProgressBar.show()
                SpinnerMode.Gone, SpinnerMode.GoneOverlaying -> binding.marketProgressBar.hide()
            }
        }

        // Shows the signed-in account's picture; with no current account, null is passed to fill.
        binding.usertypeImage.fill(LoginManager.getInstance().currentAccount?.picture)
        // A number class is set, so PairHintEditText keeps it and does not add the text class.
        binding.yearOfBirth.inputType = InputType.TYPE_CLASS_NUMBER
        binding.yearOfBirth.hint = getString(R.string.year_of_birth)

        // Done stays off until both fields hold something.
        binding.doneButton.isEnabled = false
        // Name edits and year edits both re-check the button, each after the text has changed.
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateDoneButton(binding)
            }
        })
        binding.yearOfBirth.setOnTextChangedListener { updateDoneButton(binding) }
        // The keyboard's done action on the year field submits like the button, so it passes the
        // same checks in done.
        binding.yearOfBirth.setOnTextCompletedListener { done(binding) }
        binding.doneButton.setOnClickListener { done(binding) }
        // Leaving this screen signs out: the account is not usable until it is complete.
        binding.back.setOnClickListener { vm.showLoginScreen(null) }

        Tinalytics.track(OnboardingEvents.OnBoardingCompleteRegistration())
        return binding.root
    }

    /**
     * Only non-blank is checked; whether the year parses or is in range is left to done, and a
     * name of spaces keeps the button off.
     */
    private fun updateDoneButton(binding: OnboardingCompleteRegistrationBinding) {
        binding.doneButton.isEnabled = binding.name.text.isNotBlank() && binding.yearOfBirth.text.isNotBlank()
    }

    /**
     * An empty name or a year that is not a past year is refused: nothing is sent.
     */
    private fun done(binding: OnboardingCompleteRegistrationBinding) {
        val name = binding.name.text.toString().trim()
        // A year that is not a whole number gives null and is refused below.
        val year = binding.yearOfBirth.text.trim().toIntOrNull()
        // Accepted years run from FIRST_YEAR to the current year inclusive: with current year Y,
        // 1900 and Y pass, while 1899 and Y+1 return silently, leaving the spinner hidden and the
        // screen as it was.
        if (name.isEmpty() || year == null || year < FIRST_YEAR || year > Calendar.getInstance().get(Calendar.YEAR)) return
        binding.name.hideKeyboard()
        // The first word is the first name; whatever follows is the last name.
        val parts = name.split(Regex("\\s+"), 2)
        // The name was trimmed, so the first part is never empty: "Ann Mary Lee" gives first name
        // "Ann" and last name "Mary Lee", while "Ann" alone leaves the last name unset.
        vm.setSelectedFirstName(parts[0])
        if (parts.size > 1) vm.setSelectedLastName(parts[1])
        vm.selectedYear = year
        Tinalytics.track(OnboardingEvents.OnBoardingParentYearOfBirthDone(year.toString()))
        // The spinner is posted visible before the registration call, and the observer above shows
        // the progress bar for it.
        vm.spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        vm.onRegistrationComplete()
    }

    companion object {
        /**
         * Lowest year of birth that done accepts.
         */
        private const val FIRST_YEAR = 1900
        /**
         * Age counts whole calendar years only: with current year Y, a birth year of Y−18 gives 18
         * and passes, while Y−17 gives 17 and fails, whatever the birthday.
         */
        private const val GROWN_UP_AGE = 18

        /**
         * True for someone born in birthYear who is a grown-up this year.
         */
        @JvmStatic
        fun isAgeAllowedSignIn(birthYear: Int): Boolean =
            Calendar.getInstance().get(Calendar.YEAR) - birthYear >= GROWN_UP_AGE
    }
}
