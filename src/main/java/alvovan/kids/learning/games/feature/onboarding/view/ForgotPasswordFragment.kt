/*
 * Lets the user ask for a password reset email and reacts to the outcome. The email field enables
 * the done button only while it has text. Pressing done, or completing the field from the
 * keyboard, shows a progress bar and passes the raw text to the shared OnboardingVm. The view
 * model's resetPasswordResult then hides the progress bar and either opens the confirmation screen
 * or shows an error snackbar. Navigation requests from the view model and going offline are both
 * handled through safeNavigate.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.extensions.setOnTextCompletedListener
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.utils.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentForgotPasswordBinding
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm

class ForgotPasswordFragment : ConnectionAwareFragment() {

    override val logTag: String = ForgotPasswordFragment::class.java.simpleName
    override var requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    /**
     * The base class receives this lambda, which moves to the global offline play destination.
     */
    override val performOnOffline: () -> Unit = { findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment()) }

    override var enableKeyboardOffsetFix = true

    /**
     * sharedViewModel takes the instance from the host activity, so this screen shares its
     * OnboardingVm with the other onboarding fragments, including the confirmation screen.
     */
    override val vm: OnboardingVm by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentForgotPasswordBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        vm.navigateToDestination.observe(viewLifecycleOwner, { findNavController().safeNavigate(it) })


        binding.closeButton.setOnClickListener {
            binding.closeButton.hideKeyboard()
            activity?.onBackPressed()
        }

        // The button starts disabled because the field is empty at creation, and the watcher below
        // fires only when the text changes.
        binding.doneButton.isEnabled = false
        // The done button is only enabled once an email has been entered
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.doneButton.isEnabled = !s.isNullOrEmpty()
            }
        })
        // Both triggers call the same method, so the progress bar, keyboard and request behave the
        // same on either path.
        binding.name.setOnTextCompletedListener { resetPassword(binding) }
        binding.doneButton.setOnClickListener { resetPassword(binding) }

        // Every status hides the progress bar that resetPassword showed. Both email-sent outcomes
        // lead to the same confirmation screen, and the other three each map to their own error
        // text.
        vm.resetPasswordResult.observe(viewLifecycleOwner) {
            binding.marketProgressBar.hide()
            when (it) {
                ResetPasswordStatus.ResetPasswordEmailSent -> findNavController().safeNavigate(MainNavGraphDirections.actionGlobalForgotPasswordSentFragment())
                ResetPasswordStatus.ReactivateAccountEmailSent -> findNavController().safeNavigate(MainNavGraphDirections.actionGlobalForgotPasswordSentFragment())
                ResetPasswordStatus.UserNotFound -> showSnackbar(binding, R.string.email_does_not_exist)
                ResetPasswordStatus.InvalidParameter -> showSnackbar(binding, R.string.email_not_valid)
                ResetPasswordStatus.UnknownStatus -> showSnackbar(binding, R.string.reset_password_unknown_error)
            }
        }

        Tinalytics.track(OnboardingEvents.OnBoardingForgotPasswordPresented())
        return binding.root
    }

    /**
     * The text goes to the view model untrimmed, so an input of " a@b " arrives with its spaces.
     */
    private fun resetPassword(binding: FragmentForgotPasswordBinding) {
        binding.marketProgressBar.show()
        binding.doneButton.hideKeyboard()
        vm.resetPassword(binding.name.text.toString())
    }

    private fun showSnackbar(binding: FragmentForgotPasswordBinding, @StringRes stringId: Int) {
        // LENGTH_INDEFINITE keeps the message up until it is dismissed, and the empty "OK" action
        // exists only to give the user a dismiss button.
        val snackbar = Snackbar.make(binding.root, stringId, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("OK") { }.show()
    }
}
