package alvovan.kids.learning.games.feature.onboarding.viewmodel

import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.listeners.QuickRegisterListener
import com.alvovan.lib.managers.LoginManager

/**
 * After the name and year of birth are saved, the profile is fetched again so the account holds
 * them; RegistrationProfileListener then finishes onboarding.
 */
class RegistrationCompleteListener(private val vm: OnboardingVm) : QuickRegisterListener {

    override fun onSuccess(user: Any, isNewUser: Boolean) {
        LoginManager.getInstance().fetchUser(RegistrationProfileListener(vm))
    }

    override fun onError(errorMessage: String) {
        vm.spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
    }
}
