/*
 * Runs the onboarding step where the user picks a child age group and a language, and a parent may
 * also enter a nickname. onCreateView inflates the binding and ties the shared OnboardingVm's
 * spinner and navigation LiveData to the view. It then registers a listener that fills the age and
 * language wheels from the configurations response, supplies their default selections and keeps
 * the next button inactive until a real age is chosen. On next, the choices are stored through
 * AgeLanguageUtils and tracked, the view model is told the step is done, and the selected locale
 * is applied. The vm.changeExistingAgeAndLanguage flag switches the screen into edit mode, which
 * changes the button label, the defaults and whether the age placeholder appears.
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
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.enums.UserType
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.extensions.setOnTextCompletedListener
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.fragments.AgeLanguageView.AgeLanguageListener
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents.OnBoardingAgeLanguagePresented
import com.alvovan.lib.managers.event.OnboardingEvents.OnBoardingAgeLanguageSelected
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.utils.AgeLanguageUtils
import com.alvovan.lib.utils.LogUtils
import com.alvovan.lib.utils.getAppLanguage
import com.alvovan.lib.utils.getDeviceLanguage
import com.alvovan.lib.utils.hideKeyboard
import com.alvovan.lib.utils.shortHandLanguage
import com.alvovan.lib.views.wheel.AgeWheelView
import com.alvovan.lib.views.wheel.AgeWheelView.AgeValue
import com.alvovan.lib.views.wheel.CountryWheelView
import com.alvovan.lib.views.wheel.CountryWheelView.CountryValue
import com.yariksoffice.lingver.Lingver
import io.reactivex.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.OnboardingPage2CountryageBinding
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm

class AgeLanguageFragment : ConnectionAwareFragment() {

    /**
     * Obtained with Koin's sharedViewModel, so the edit-mode flag and other state are shared with
     * the other fragments that use the same view model.
     */
    override val vm: OnboardingVm by sharedViewModel()
    override val logTag: String = AgeLanguageFragment::class.java.simpleName
    /**
     * Runs when the connection is lost and sends the user to the offline play destination.
     */
    override val performOnOffline: () -> Unit = { findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment()) }
    override var enableKeyboardOffsetFix: Boolean = true
    /**
     * Only onAgeWheelScrolled sets this, so until the age wheel first reports a real age, taps on
     * next are just logged.
     */
    private var allowProceed: Boolean = false
    /**
     * Language id returned by requestDefaultLanguage when no configured language matches the app
     * or device language.
     */
    val usCode = 1
    // Placeholder age value shown until the user picks an age
    private val ageNotSelectedCode = -501

    /**
     * Tablets are locked to landscape and phones to portrait, and both still follow the sensor for
     * the flipped direction.
     */
    override var requestedOrientation: Int =
        if (AlvoVanApplication.getBoolean(R.bool.isTablet))
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        remoteLogger.identifyScreen("age_language_screen")
        LogUtils.loge("in")
        val binding = OnboardingPage2CountryageBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // Visible modes show the progress bar and gone modes hide it; any other mode leaves it as
        // it is.
        vm.spinnerVisible.observe(viewLifecycleOwner, Observer {
            when (it.mode) {
                SpinnerMode.Visible, SpinnerMode.VisibleOverlaying -> binding.marketProgressBar.show()
                SpinnerMode.Gone, SpinnerMode.GoneOverlaying -> binding.marketProgressBar.hide()
                else -> { }
            }
        })

        vm.navigateToDestination.observe(viewLifecycleOwner, Observer { navDir ->
            findNavController().safeNavigate(navDir)
        })

        // In edit mode the button reads "save", otherwise "next".
        binding.nextButton.setText(if (vm.changeExistingAgeAndLanguage) R.string.save else R.string.next)
        binding.ageLanguageView.setAgeLanguageListenerAndSetupView(object : AgeLanguageListener {

            override fun onButtonClicked() {
                if (!allowProceed) {
                    remoteLogger.d(AgeLanguageFragment::class.java.name, "User tapped next button when greyed out")
                } else {
                    binding.nickname.hideKeyboard()
                    // The account's stored age and language are cleared before the new values are
                    // written below.
                    if (vm.changeExistingAgeAndLanguage && LoginManager.getInstance().currentAccount != null) {
                        LoginManager.getInstance().currentAccount?.clearAgeLanguage()
                    }
                    // An empty field leaves any previously stored nickname unchanged.
                    if (!TextUtils.isEmpty(binding.nickname.text)) {
                        AgeLanguageUtils.setChildNickname(binding.nickname.text.toString())
                    }

                    AgeLanguageUtils.setSelectedLanguage(binding.ageLanguageView.preferredLanguage)
                    AgeLanguageUtils.setSelectedAge(binding.ageLanguageView.preferredAge)
                    AgeLanguageUtils.ageLangScreenPassed()

                    // The nickname is sent as an empty string when none is stored.
                    Tinalytics.track(OnBoardingAgeLanguageSelected(
                            binding.ageLanguageView.preferredAgeName,
                            binding.ageLanguageView.preferredAge.toString(),
                            if (AgeLanguageUtils.getChildNickname() != null) AgeLanguageUtils.getChildNickname() else "",
                            binding.ageLanguageView.preferredLanguageName,
                            binding.ageLanguageView.preferredLanguage.toString()))

                    // The edit-mode flag is reset before setPropertyChanged and
                    // ageLanguageCompleted run, so both see first-time mode.
                    vm.changeExistingAgeAndLanguage = false
                    vm.setPropertyChanged()
                    vm.ageLanguageCompleted()

                    // The locale is resolved asynchronously and applied only if the fragment still
                    // has an activity; errors are ignored.
                    AgeLanguageUtils.getSelectedLocale().subscribe(Consumer { locale ->
                        activity?.apply { Lingver.getInstance().setLocale(this, locale) }
                    }, Consumer<Throwable> { })
                }
            }

            // First-time mode puts the placeholder first, then one entry per server age group,
            // then "all ages" with id -1. For example, two groups give four items; with no age
            // groups only the placeholder is added.
            override fun onReadyToInitAges(languages: List<CountryValue>, ageWheel: AgeWheelView, countryWheel: CountryWheelView, configs: ConfigurationsResponse, position: Int) {
                if (!vm.changeExistingAgeAndLanguage) {
                    ageWheel.addItem(AgeValue(AlvoVanApplication.getStr(R.string.age), ageNotSelectedCode))
                }
                configs.data?.ageGroups?.let {
                    for (ageGroup in it) {
                        ageWheel.addItem(AgeValue(ageGroup.title, ageGroup.id))
                    }
                    ageWheel.addItem(AgeValue(getString(R.string.all_ages), -1))
                }
            }

            // First-time mode starts on the placeholder, so next stays inactive until the user
            // scrolls to a real age. Edit mode starts on the stored age id.
            override fun requestDefaultAgeGroup(): Int? {
                return if (vm.changeExistingAgeAndLanguage) {
                    AgeLanguageUtils.getAgeId()
                } else {
                    ageNotSelectedCode
                }
            }

            // Uses the app language, or the device language if there is none, and returns the id
            // of the first configured language whose abbreviation matches ignoring case. For
            // example, if nothing matches or the list is null, usCode is returned. Edit mode
            // returns the stored id instead.
            override fun requestDefaultLanguage(configs: ConfigurationsResponse): Int? {
                if (!vm.changeExistingAgeAndLanguage) {
                    val languageShortHand = shortHandLanguage(getAppLanguage() ?: getDeviceLanguage())
                    configs.data?.languages?.let {
                        for (languageValue in it) {
                            if (languageValue.abbreviation.equals(languageShortHand, ignoreCase = true)) {
                                return languageValue.id
                            }
                        }
                    }
                } else {
                    return AgeLanguageUtils.getLanguageId()
                }
                return usCode
            }

            // Appends every configured language to the list the view passes in; nothing is added
            // when data or languages is null.
            override fun configurationsReceived(languages: MutableList<CountryValue>, countryWheel: CountryWheelView,
                                                ageWheel: AgeWheelView, configs: ConfigurationsResponse) {
                if (configs.data != null) {
                    configs.data?.languages?.let {
                        for (languageValue in it) {
                            languages.add(CountryValue(languageValue.title, languageValue.id, languageValue.description))
                        }
                    }
                }
            }

            // The flag is recomputed from the view's preferredAge, not from selectedItem. Only the
            // background changes, not the button's enabled state.
            override fun onAgeWheelScrolled(ageWheel: AgeWheelView, selectedItem: AgeValue) {
                allowProceed = (binding.ageLanguageView.preferredAge != ageNotSelectedCode)
                binding.nextButton.setBackgroundResource(if (allowProceed) R.drawable.roundedbutton_tt_green_color else R.drawable.roundedbutton_tt_green_color_disabled)
            }

            override fun onAgeLanguageUpdated() { }

            override fun onLanguageWheelScrolled(ageWheel: AgeWheelView, selectedItem: CountryValue) { }

            override fun onLanguagesListSorted(languages: List<CountryValue>) { }
        })

        binding.ageLanguageView.replaceButtonWithExternal(binding.nextButton, true)

        // The keyboard's completion action acts like a tap on next when the button is enabled, and
        // the allowProceed check in onButtonClicked still applies.
        binding.nickname.setOnTextCompletedListener {
            if (binding.nextButton.isEnabled) binding.nextButton.callOnClick()
            binding.nickname.hideKeyboard()
        }

        // The nickname field is shown only to a parent user who has not yet passed this screen.
        if (AgeLanguageUtils.getUserType() != UserType.PARENT.id || AgeLanguageUtils.isAgeLangScreenPassed()) {
            binding.nickname.visibility = View.GONE
        }

        // Tracked each time the view is created.
        Tinalytics.track(OnBoardingAgeLanguagePresented())

        return binding.root
    }
}
