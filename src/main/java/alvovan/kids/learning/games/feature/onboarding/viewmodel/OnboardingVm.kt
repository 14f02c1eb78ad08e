/*
 * Drives the onboarding flow: screen callbacks such as loginCompleted, userTypeCompleted and
 * welcomeScreenCompleted decide the next destination and post it to navigateToDestination for the
 * UI to observe. Whether the user type and age/language steps count as done is read from
 * AgeLanguageUtils, which combines local screen flags with values the server already holds. Before
 * finishing, local type, language and age are pushed to the current account through updateProfile,
 * with spinnerVisible shown around the request. doOnFinish then marks onboarding finished in
 * preferences, refreshes analytics and experiments when the login state changed, and asks
 * FinishOnboardingUseCase for the final destination. Names and birth year are collected through
 * setters and sent by onRegistrationComplete.
 */
package alvovan.kids.learning.games.feature.onboarding.viewmodel

import androidx.navigation.NavDirections

import br.com.kots.mob.complex.preferences.ComplexPreferences

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.DeviceDataUtils
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.enums.UserType
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.listeners.LoginListener
import com.alvovan.lib.listeners.QuickRegisterListener
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.Properties
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import com.alvovan.lib.repository.usecase.RefreshExperimentsUseCase
import com.alvovan.lib.server.Language
import com.alvovan.lib.server.common.ServerError
import com.alvovan.lib.server.listeners.UpdateProfileListener
import com.alvovan.lib.utils.AgeLanguageUtils
import com.alvovan.lib.utils.LiveEvent
import com.alvovan.lib.utils.SingleLiveEvent

import java.util.Locale

import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.feature.offer.usecase.CheckFreshInstallUseCase
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.usecase.Complete
import alvovan.kids.learning.games.feature.onboarding.usecase.FinishOnboardingUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.onboarding.usecase.ResetPasswordUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.StartOnboardingUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.UpdateProfileAndRetry

class OnboardingVm(
    private val startOnboardingUseCase: StartOnboardingUseCase,
    private val finishOnboardingUseCase: FinishOnboardingUseCase,
    private val getConfigurationsUseCase: GetConfigurationsUseCase,
    private val checkFreshInstallUseCase: CheckFreshInstallUseCase,
    private val refreshExperimentsUseCase: RefreshExperimentsUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase
) : ConnectionAwareVm() {
    val deviceLangIdEvent = SingleLiveEvent<Language>()
    val spinnerVisible = LiveEvent<SpinnerModeParams>()
    val resetPasswordResult = LiveEvent<ResetPasswordStatus>()
    val navigateToDestination = SingleLiveEvent<NavDirections>()
    val showToast = SingleLiveEvent<String>()
    /**
     * Held only until onRegistrationComplete sends them; resetVariables clears them once
     * doOnFinish sees a login state change.
     */
    private var selectedFirstName: String? = null
    private var selectedLastName: String? = null
    /**
     * Starts at 0 and is reset to 0 by resetVariables; whatever value is held at the time is sent
     * as-is by onRegistrationComplete.
     */
    var selectedYear: Int = 0
    var changeExistingAgeAndLanguage = false

    /**
     * Set by setPropertyChanged; it makes doOnFinish treat the login state as changed even when
     * nobody is logged in, and doOnFinish clears it afterwards.
     */
    private var propertyChanged = false

    private fun resetVariables() {
        selectedYear = 0
        selectedLastName = null
        selectedFirstName = null
    }

    /**
     * Sends the values gathered by the setters; a name that was never set goes out as null, and an
     * unset year goes out as 0.
     */
    fun onRegistrationComplete() {
        val requestsManager = RequestsManager
            .getInstance()
        requestsManager.updateUser(
            selectedFirstName,
            selectedLastName,
            selectedYear,
            RegistrationCompleteListener(this)
        )
    }

    /**
     * Copies the locally chosen user type, language and age onto the current account before the
     * server update. Each one is copied only if AgeLanguageUtils reports it valid, so an invalid
     * local value leaves the account's existing value in place.
     */
    private fun updateProfile(listener: UpdateProfileListener?) {
        val defaultAccount = LoginManager.getInstance().currentAccount
        // With no account, the listener gets an error at once, so callers still run their error
        // path, which hides the spinner and continues routing.
        if (defaultAccount == null) {
            listener?.onErrorOccurred(ServerError("Account is null"))
            return
        }
        // The server is told to wait for the fetched profile only when a valid local user type was
        // written to the account.
        val waitForServerToFetchUserProfile: Boolean
        if (AgeLanguageUtils.isUserTypeValid(AgeLanguageUtils.getLocalType())) {
            defaultAccount.userType = AgeLanguageUtils.getLocalType()
            waitForServerToFetchUserProfile = true
        } else
            waitForServerToFetchUserProfile = false

        if (AgeLanguageUtils.isLangValid(AgeLanguageUtils.getLocalLanguage()))
            defaultAccount.preferredLanguage = AgeLanguageUtils.getLocalLanguage()
        if (AgeLanguageUtils.isAgeValid(AgeLanguageUtils.getLocalAge()))
            defaultAccount.preferredAgeGroup = AgeLanguageUtils.getLocalAge()
        LoginManager.getInstance().currentAccount = defaultAccount
        RequestsManager.getInstance().updateUserProfile(
            waitForServerToFetchUserProfile, ProfileRequestListener(listener)
        )
    }

    fun setSelectedFirstName(selectedFirstName: String) {
        this.selectedFirstName = selectedFirstName
    }

    fun setSelectedLastName(selectedLastName: String) {
        this.selectedLastName = selectedLastName
    }

    /**
     * Sends placeholders unless the matching screen was passed: user type "-1", and language and
     * age "0" each. For example, if only the user type screen was passed, the real user type is
     * sent with language "0" and age "0".
     */
    fun quickRegister(email: String, password: String, quickRegisterListener: QuickRegisterListener) {
        var userType = "-1"
        var languageId = "0"
        var ageId = "0"

        if (AgeLanguageUtils.isUserTypeScreenPassed())
            userType = AgeLanguageUtils.getUserType().toString()

        if (AgeLanguageUtils.isAgeLangScreenPassed()) {
            languageId = AgeLanguageUtils.getLanguageId().toString()
            ageId = AgeLanguageUtils.getAgeId().toString()
        }
        RequestsManager.getInstance().quickRegister(email, password, userType, languageId, ageId, quickRegisterListener)
    }

    /**
     * Navigates to login only after a successful logout. If no one is logged in, or logout reports
     * an error, nothing is posted and onLogoutCompleted is not called.
     */
    fun showLoginScreen(onLogoutCompleted: (() -> Unit)?) {
        if (LoginManager.getInstance().isLoggedIn)
            LoginManager.getInstance().logout(object : LoginListener {
                override fun alreadyLoggedIn() {}
                override fun alreadyLoggedOut() {}
                override fun onRequestError(error: ServerError) {}
                override fun onRequestSucceed(obj: Any) {
                    onLogoutCompleted?.invoke()
                    navigateToDestination.postValue(MainNavGraphDirections.actionGlobalLoginFragment())
                }
            })
    }

    /**
     * Records onboarding as finished before anything else, so the flag is stored even when the
     * later steps end without posting a destination.
     */
    internal fun doOnFinish() {
        ComplexPreferences.getInstance().putBoolean("onboarding_finished", true)
        // Must be read before propertyChanged is cleared below. A logged-in user counts as a
        // change even if setPropertyChanged was never called.
        val loginStateChanged = propertyChanged || LoginManager.getInstance().isLoggedIn
        if (loginStateChanged) {
            updateAnalyticsProperties()
            resetVariables()
            propertyChanged = false
        }
        // Experiments are refreshed only when the state changed; otherwise the finish use case
        // runs at once.
        validateExperimentsParticipation (loginStateChanged) {
            this.finishOnboardingUseCase.execute(DeepLinkType.NoDeepLink).subscribe(
                {
                    when (it) {
                        is Navigate -> {
                            navigateToDestination.postValue(it.direction)
                        }
                        Complete -> {
                            navigateToDestination.postValue(MainNavGraphDirections.actionGlobalTtkListFragment())
                        }
                        // This result posts no navigation here; only onboardingDirection acts on
                        // it, by calling updateProfile.
                        UpdateProfileAndRetry -> {}
                    }
                },
                {
                    // An error still leaves onboarding, falling back to the same list screen as
                    // Complete.
                    navigateToDestination.postValue(MainNavGraphDirections.actionGlobalTtkListFragment())
                }
            )
        }

    }

    /** Refreshes experiment participation when the login state changed, then calls [onComplete]. */
    private fun validateExperimentsParticipation(loginStateChanged: Boolean, onComplete: () -> Unit) {
        if (!loginStateChanged) {
            onComplete()
            return
        }
        // The fresh-install result feeds the experiment refresh. Every success and error path at
        // both steps ends in onComplete, so a failed check does not block onboarding.
        checkFreshInstallUseCase.execute().subscribe(
            { freshInstall ->
                refreshExperimentsUseCase.execute(freshInstall).subscribe(
                    {
                        onComplete()
                    },
                    { onComplete() } // errors complete the flow as well
                )
            },{ onComplete() }
        )
    }

    /**
     * Pushes the current account's identity fields to Tinalytics and does nothing when there is no
     * account. Email and username are each sent under two property types: SEmail and UEmail, and
     * SUsername and UUsername.
     */
    private fun updateAnalyticsProperties() {
        val currentAccount = LoginManager.getInstance().currentAccount
        if (currentAccount != null) {
            val email = currentAccount.getEmail()
            Tinalytics.prop(Properties.SEmail(email))
            val deviceUniqueIdentifier =
                DeviceDataUtils.getDeviceUniqueIdentifier(AlvoVanApplication.getAppContext())
            Tinalytics.prop(Properties.DeviceID(deviceUniqueIdentifier))
            val userPk = currentAccount.getUserPk()
            Tinalytics.prop(Properties.UserID(userPk))
            val userName = currentAccount.getUserName()
            Tinalytics.prop(Properties.SUsername(userName))
            Tinalytics.prop(Properties.UEmail(currentAccount.getEmail()))
            val first_name = currentAccount.getFirst_name()
            Tinalytics.prop(Properties.FirstName(first_name))
            val year_of_birth = currentAccount.getYear_of_birth()
            Tinalytics.prop(Properties.YearOfBirth(year_of_birth))
            val preferredAgeGroup = currentAccount.getPreferredAgeGroup()
            Tinalytics.prop(Properties.ChildAge(preferredAgeGroup))
            Tinalytics.prop(Properties.UUsername(currentAccount.getUserName()))
            // The user type is sent both as the label from UserType.getLabel and, below, as the
            // raw id.
            val userType = UserType.getLabel(currentAccount.getUserType())
            Tinalytics.prop(Properties.UserType(userType))
            val userTypeId = currentAccount.getUserType()
            Tinalytics.prop(Properties.UserTypeId(userTypeId))
            val last_name = currentAccount.getLast_name()
            Tinalytics.prop(Properties.LastName(last_name))
        }
    }

    fun setPropertyChanged() {
        propertyChanged = true
    }

    /**
     * When profileExtendedFieldsSet() returns false, this opens the complete-registration screen;
     * otherwise onboarding finishes through doOnFinish.
     */
    private fun scrollProcessLoginState() {
        if (!profileExtendedFieldsSet()) {
            navigateToDestination.postValue(MainNavGraphDirections.actionGlobalCompleteRegistrationFragment())
        } else {
            doOnFinish()
        }

    }

    /**
     * A step counts as passed if its screen was completed locally or the server already has the
     * value; language and age need both server values. On phones a missing user type is filled
     * with a local default, so only tablets are sent to the user type screen. Example: on a phone
     * with nothing passed, the default type is set and the age/language screen comes next.
     */
    fun loginCompleted()  {
        val userTypeScreenPassed = AgeLanguageUtils.isUserTypeScreenPassed()
        val ageLangScreenPassed = AgeLanguageUtils.isAgeLangScreenPassed()
        val serverUserTypeExists = AgeLanguageUtils.isServerUserTypeExists()
        val serverLangAgeExists = AgeLanguageUtils.isServerLangExists() && AgeLanguageUtils.isServerAgeExists()

        var userPassed = userTypeScreenPassed || serverUserTypeExists
        var langAgePassed  = ageLangScreenPassed || serverLangAgeExists

        if (!AlvoVanApplication.getAppContext().resources.getBoolean(R.bool.isTablet) && !userPassed) {
            AgeLanguageUtils.setDefaultLocalUserType()
            userPassed = true
        }

        if (!userPassed) {
            navigateToDestination.postValue(MainNavGraphDirections.actionGlobalUserTypeFragment())
            return
        } else if (!langAgePassed) {
            navigateToDestination.postValue(MainNavGraphDirections.actionGlobalAgeLanguageFragment())
            return
        }

        // The spinner is shown before the request and hidden in both callbacks, after
        // scrollProcessLoginState has posted its navigation.
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        updateProfile(object : UpdateProfileListener {
            override fun onErrorOccurred(e: Exception) {
                scrollProcessLoginState()
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))

            }

            override fun onProfileFetched() {
                scrollProcessLoginState()
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))

            }
        })
    }

    /**
     * Runs the same checks and profile update as loginCompleted, but first sends a user who is not
     * logged in to the login screen.
     */
    fun ageLanguageCompleted() {
        if (!LoginManager.getInstance().isLoggedIn) {
            navigateToDestination.postValue(MainNavGraphDirections.actionGlobalLoginFragment())
            return
        }

        val userTypeScreenPassed = AgeLanguageUtils.isUserTypeScreenPassed()
        val ageLangScreenPassed = AgeLanguageUtils.isAgeLangScreenPassed()
        val serverUserTypeExists = AgeLanguageUtils.isServerUserTypeExists()
        val serverLangAgeExists = AgeLanguageUtils.isServerLangExists() && AgeLanguageUtils.isServerAgeExists()

        var userPassed = userTypeScreenPassed || serverUserTypeExists
        var langAgePassed  = ageLangScreenPassed || serverLangAgeExists

        if (!AlvoVanApplication.getAppContext().resources.getBoolean(R.bool.isTablet) && !userPassed) {
            AgeLanguageUtils.setDefaultLocalUserType()
            userPassed = true
        }

        if (!userPassed) {
            navigateToDestination.postValue(MainNavGraphDirections.actionGlobalUserTypeFragment())
            return
        } else if (!langAgePassed) {
            navigateToDestination.postValue(MainNavGraphDirections.actionGlobalAgeLanguageFragment())
            return
        }

        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        updateProfile(object : UpdateProfileListener {
            override fun onErrorOccurred(e: Exception) {
                scrollProcessLoginState()
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))

            }

            override fun onProfileFetched() {
                scrollProcessLoginState()
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))

            }
        })
    }

    /**
     * Only language and age are checked here; when both are missing locally and on the server, the
     * age/language screen comes next. If logged in, the profile is updated without a spinner, then
     * ageLanguageCompleted repeats all checks and updates the profile again. If logged out with
     * age/language done, nothing is posted.
     */
    fun userTypeCompleted() {
        val ageLangScreenPassed = AgeLanguageUtils.isAgeLangScreenPassed()
        val serverLangAgeExists = AgeLanguageUtils.isServerLangExists() && AgeLanguageUtils.isServerAgeExists()

        if (!ageLangScreenPassed && !serverLangAgeExists) {
            navigateToDestination.postValue(MainNavGraphDirections.actionGlobalAgeLanguageFragment())
            return
        }

        val isLoggedIn =  LoginManager.getInstance().isLoggedIn
        if (isLoggedIn) {
            updateProfile(object : UpdateProfileListener {
                override fun onErrorOccurred(e: Exception) {
                    ageLanguageCompleted()
                }

                override fun onProfileFetched() {
                    ageLanguageCompleted()
                }
            })
        }

    }

     /**
      * Wraps the update in the spinner and routes the same way as the end of loginCompleted. It is
      * reached when the start use case returns UpdateProfileAndRetry.
      */
     private fun updateProfile() {
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        updateProfile(object : UpdateProfileListener {
            override fun onErrorOccurred(e: Exception) {
                scrollProcessLoginState()
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))

            }

            override fun onProfileFetched() {
                scrollProcessLoginState()
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))

            }
        })
    }

    /**
     * The welcome, draw-star and rate-us screens all leave their next step to the start use case.
     */
    fun welcomeScreenCompleted() {
       onboardingDirection()
    }

    fun drawStarCompleted() {
        onboardingDirection()
    }

    fun rateUsCompleted() {
        onboardingDirection()
    }

    /**
     * Complete hands off to doOnFinish. Errors are dropped, so in that case no destination is
     * posted.
     */
    private fun onboardingDirection() {
        startOnboardingUseCase.execute()
            .subscribe(
                {
                    when (it) {
                        is Navigate -> {
                            navigateToDestination.postValue(it.direction)
                        }
                        Complete -> {
                            doOnFinish()
                        }
                        UpdateProfileAndRetry -> {
                            updateProfile()
                        }
                    }
                },
                {
                    //Nothing to do
                }
            )
    }

    /**
     * Posts the first configured language whose abbreviation has the same language code as the
     * device locale; for example, an abbreviation of "en" matches a device locale of en_US. With
     * no match, a Language with id -1 and "unknown" fields is posted. When the language list is
     * missing, or on error, nothing is posted.
     */
    fun getDeviceLangId() {
        getConfigurationsUseCase.execute().subscribe(
            {
                val languages = it.data?.languages ?: return@subscribe
                languages.forEach { lang ->
                    if (Locale(lang.abbreviation).language == Locale.getDefault().language) {
                        deviceLangIdEvent.postValue(lang)
                        return@subscribe
                    }
                }
                deviceLangIdEvent.postValue(Language(-1,"unknown", "unknown", "unknown"))
            },
            {
                // errors are ignored
            }
        )

    }

    /**
     * An error is reported as ResetPasswordStatus.UnknownStatus, so observers also get a status
     * when the request fails.
     */
    fun resetPassword(auth: String) {
        subscribeDisposing(
            resetPasswordUseCase.execute(auth),
            {
                resetPasswordResult.postValue(it)
            },
            {
                resetPasswordResult.postValue(ResetPasswordStatus.UnknownStatus)
            }
        )
    }

}
