/*
 * Collects a child's age group and an optional nickname during onboarding, pairs them with the
 * device language taken from the shared view model, and saves them before telling the view model
 * the step is done. onCreateView wires everything: it subscribes to the language and destination
 * events, requests the language, then listens to the radio group, the nickname field and the next
 * button. The language observer and the radio listener each fill a nullable field, and the next
 * button acts only when both are set. Going offline routes to the global offline screen.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.extensions.setOnTextCompletedListener
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.server.AgeGroup
import com.alvovan.lib.server.Language
import com.alvovan.lib.utils.AgeLanguageUtils
import com.alvovan.lib.utils.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentLearnEnglishAgeBinding
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm

class LearnEnglishAgeFragment : ConnectionAwareFragment() {

    /**
     * Koin scopes this view model to the host activity, so flags such as
     * changeExistingAgeAndLanguage are shared with other screens that use the same instance.
     */
    override val vm: OnboardingVm by sharedViewModel()

    override val logTag: String = LearnEnglishAgeFragment::class.java.simpleName
    override var requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
    }

    /**
     * Stays null until deviceLangIdEvent delivers a value; until then the next button only logs.
     */
    private var deviceLanguage: Language? = null
    /**
     * Null until one of the four known radio buttons is checked.
     */
    private var preferredAge: AgeGroup? = null
    private var allowProceed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        FragmentLearnEnglishAgeBinding.inflate(inflater).also { binding ->

            vm.deviceLangIdEvent.observe(viewLifecycleOwner, Observer {
                deviceLanguage = it
            })
            // Requested only after the observer above is attached, so the result lands in
            // deviceLanguage.
            vm.getDeviceLangId()

            binding.lifecycleOwner = viewLifecycleOwner

            vm.navigateToDestination.observe(
                viewLifecycleOwner,
                Observer {
                    findNavController().safeNavigate(it)
                })

            // Example: checking R.id.three gives AgeGroup(3, "3-4") and the green background; any
            // other id, such as -1 when the check is cleared, gives null and the disabled
            // background.
            binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
                preferredAge = when (checkedId) {
                    R.id.five -> {
                        AgeGroup(5, "5-6")
                    }
                    R.id.four -> {
                        AgeGroup(4, "4-5")
                    }
                    R.id.three -> {
                        AgeGroup(3, "3-4")
                    }
                    R.id.two -> {
                        AgeGroup(2, "2-3")
                    }
                    else -> {
                        null
                    }
                }
                allowProceed = preferredAge != null
                // Only the background changes and the button stays clickable, which is why the
                // click listener checks allowProceed itself.
                binding.nextButton.setBackgroundResource(if (allowProceed) R.drawable.roundedbutton_tt_green_color else R.drawable.roundedbutton_tt_green_color_disabled)
            }

            // Submitting from the keyboard clicks next only if the button is enabled; the age gate
            // is still applied inside the click listener.
            binding.nickname.setOnTextCompletedListener {
                if (binding.nextButton.isEnabled) {
                    binding.nextButton.callOnClick()
                }
                binding.nickname.hideKeyboard()
            }


            binding.nextButton.setOnClickListener {

                if (!allowProceed) {
                    remoteLogger.d(
                        LearnEnglishAgeFragment::class.java.name,
                        "User tapped next button when greyed out"
                    )
                    return@setOnClickListener
                }

                // Both values must be present; if either is missing, the matching branch logs
                // which one was absent and nothing is saved.
                deviceLanguage?.let { deviceLanguage ->
                    preferredAge?.let { preferredAge ->
                        binding.nickname.hideKeyboard()

                        // In change mode, the signed-in account's stored age and language are
                        // cleared before the new ones are saved; with no account, this step is
                        // skipped.
                        if (vm.changeExistingAgeAndLanguage && LoginManager.getInstance().currentAccount != null) {
                            LoginManager.getInstance().currentAccount?.clearAgeLanguage()
                        }

                        // An empty field stores nothing, so any nickname saved earlier is kept.
                        if (!TextUtils.isEmpty(binding.nickname.text)) {
                            AgeLanguageUtils.setChildNickname(binding.nickname.text.toString())
                        }
                        AgeLanguageUtils.setSelectedLanguage(
                            deviceLanguage?.id ?: -1
                        )
                        AgeLanguageUtils.setSelectedAge(
                            preferredAge?.id ?: -1
                        )
                        AgeLanguageUtils.ageLangScreenPassed()
                        // The nickname is read back from AgeLanguageUtils, so an earlier saved
                        // nickname is reported even when the field is empty; a missing one is sent
                        // as an empty string.
                        Tinalytics.track(
                            OnboardingEvents.OnBoardingAgeLanguageSelected(
                                (preferredAge?.title ?: ""),
                                (preferredAge?.id ?: -1).toString(),
                                if (AgeLanguageUtils.getChildNickname() != null) AgeLanguageUtils.getChildNickname() else "",
                                (deviceLanguage?.title ?: ""),
                                (deviceLanguage?.id ?: -1).toString()
                            )
                        )
                        // The flag is reset before completion, so a later pass through this screen
                        // does not clear the account again unless change mode is set anew.
                        vm.changeExistingAgeAndLanguage = false
                        vm.setPropertyChanged()
                        vm.ageLanguageCompleted()
                    } ?: remoteLogger.d(
                        LearnEnglishAgeFragment::class.java.name,
                        "User tapped next button when preferredAge == null"
                    )
                } ?: remoteLogger.d(
                    LearnEnglishAgeFragment::class.java.name,
                    "User tapped next button when deviceLanguage == null"
                )
            }

            // Sent every time the view is created, including after returning to this screen.
            Tinalytics.track(OnboardingEvents.OnBoardingAgeLanguagePresented())


            return binding.root
        }

    }

}
