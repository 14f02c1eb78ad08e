/*
 * Handles profile-update callbacks for OnboardingVm: both outcomes hide the spinner, and only a
 * successful profile fetch goes on to finish onboarding through doOnFinish.
 */
package alvovan.kids.learning.games.feature.onboarding.viewmodel

import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.server.listeners.UpdateProfileListener

class RegistrationProfileListener(private val vm: OnboardingVm) : UpdateProfileListener {

    override fun onErrorOccurred(e: Exception) {
        vm.spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
    }

    override fun onProfileFetched() {
        vm.spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        vm.doOnFinish()
    }

}
