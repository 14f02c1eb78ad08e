/*
 * Shows a birth-year wheel and checks the chosen year when the done button is tapped, using
 * CompleteRegistrationFragment.isAgeAllowedSignIn. A passing year is saved to shared preferences
 * under "parental_gate_age", tracked with a true flag, and triggers the callback. A failing year
 * is tracked with a false flag and answered with a toast. Callers build the dialog through
 * newInstance, which stores the callback on the instance.
 */
package alvovan.kids.learning.games.feature.parental_gate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import java.util.Calendar
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.DialogParentalGateBinding
import alvovan.kids.learning.games.feature.onboarding.view.CompleteRegistrationFragment
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

/**
 * Pass and fail both close the dialog; onPassed runs only when the chosen year passes the age
 * check.
 */
class ParentalGateDialog : BaseDialog() {
    /**
     * Set by newInstance; if it stays null, a passing tap still saves, tracks and dismisses.
     */
    var onPassed: (() -> Unit)? = null

    override fun setupView(inflater: LayoutInflater): View {
        val binding = DialogParentalGateBinding.inflate(inflater)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Wheel lists the years 1900..current year, with the current year preselected
        (1900..currentYear).forEach { binding.firstCircle.addItem(it) }
        // count() equals currentYear - 1899, so count() - 1 is the index of the current year,
        // which is the last item added.
        binding.firstCircle.currentItem = (1900..currentYear).count() - 1
        binding.firstCircle.setVisibleItems(5)

        // Tracked each time setupView builds the view, before any button press.
        Tinalytics.track(OnboardingEvents.ParentalGatePresented())

        binding.doneButton.setOnClickListener {
            // selectedItem is read again for the check, the stored value and each tracking event,
            // so all of them see the same wheel position.
            if (CompleteRegistrationFragment.isAgeAllowedSignIn(binding.firstCircle.selectedItem)) {
                SharedPrefManager.getInstance()
                    .putInt("parental_gate_age", binding.firstCircle.selectedItem)
                Tinalytics.track(
                    OnboardingEvents.ParentalGateButtonPressed(
                        binding.firstCircle.selectedItem,
                        true
                    )
                )
                onPassed?.invoke()
            } else {
                Tinalytics.track(
                    OnboardingEvents.ParentalGateButtonPressed(
                        binding.firstCircle.selectedItem,
                        false
                    )
                )
                // Uses the application context, so the toast does not rely on the dialog, which is
                // dismissed right after this branch.
                Toast.makeText(
                    AlvoVanApplication.getAppContext(),
                    R.string.you_need_to_be_grownup,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            // Runs after either branch, so onPassed always executes before the dialog closes.
            dismiss()
        }
        return binding.root
    }

    companion object {

        fun newInstance(onPassed: () -> Unit): ParentalGateDialog {
            return ParentalGateDialog().apply {
                // The arguments Bundle is empty; the callback lives only in the instance field.
                arguments = Bundle()
                this.onPassed = onPassed
            }

        }
    }
}
