/*
 * Decides where the onboarding flow sends the user, as OnboardingAction values: Complete, Navigate
 * with a nav-graph direction, or UpdateProfileAndRetry. It reads stored flags from
 * SharedPreferences, SharedPrefManager and ComplexPreferences, together with login state,
 * server-side profile checks and the injected Parameters. getOnboardingEntryPoint picks the first
 * screen, and getStoredOfferPageDestination picks the offer screen at the end, which
 * finishOnboarding wraps in a Single. isFreshInstall clears a stored first-launch flag on its
 * first evaluation, so its result is cached per instance.
 */
package alvovan.kids.learning.games.data.source.local

import android.content.Context
import android.content.pm.PackageManager

import br.com.kots.mob.complex.preferences.ComplexPreferences

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.repository.model.SubscriptionStatus
import com.alvovan.lib.server.entities.Parameters
import com.alvovan.lib.utils.AgeLanguageUtils

import io.reactivex.Single

import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.OnboardingDataSource
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.usecase.Complete
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction
import alvovan.kids.learning.games.feature.onboarding.usecase.UpdateProfileAndRetry
import alvovan.kids.learning.games.feature.onboarding.viewmodel.profileExtendedFieldsSet
import alvovan.kids.learning.games.feature.onboarding.viewmodel.profileFieldsSet

/**
 * parameters is read only to get the current MarketSku and OnboardingRateUsMode values.
 */
class OnboardingLocalDataSource(private val parameters: Parameters) : OnboardingDataSource {

    /**
     * Null until the first isFreshInstall call, then fixed for the life of this instance.
     */
    private var isFreshInstall: Boolean? = null

    override fun isFreshInstall(): Single<Boolean> {

        // Caching is required because checkIfAppLaunchedFirstTime clears its flag, so a second
        // evaluation would return false. With &&, checkIfFirstInstall runs only when the launch
        // flag was still true.
        if (isFreshInstall == null) {
            isFreshInstall = checkIfAppLaunchedFirstTime() && checkIfFirstInstall()
        }

        return Single.just(isFreshInstall)
    }

    private fun checkIfAppLaunchedFirstTime(): Boolean {
        val context = AlvoVanApplication.getAppContext()
        val prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)

        // A missing key or a null prefs both count as a first launch.
        val isAppLaunchedFirstTime = prefs?.getBoolean("my_first_time", true) ?: true

        // Writing false here means every later call, in this or a later process, returns false.
        if (isAppLaunchedFirstTime) {
            //the app is being launched for first time
            prefs?.edit()?.putBoolean("my_first_time", false)?.apply()
        }

        return isAppLaunchedFirstTime
    }

    /**
     * Returns true when the install time equals the last update time, meaning the app was never
     * updated. For example, install at 1000 and update at 2000 gives false.
     */
    private fun checkIfFirstInstall(): Boolean {
        val context = AlvoVanApplication.getAppContext()
        var isFirstInstall = false

        try {
            // If packageManager is null, both times are null and compare equal, so the result is
            // true.
            val firstInstallTime = context.packageManager?.getPackageInfo(context.packageName, 0)?.firstInstallTime
            val lastUpdateTime = context.packageManager?.getPackageInfo(context.packageName, 0)?.lastUpdateTime
            isFirstInstall = firstInstallTime == lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            isFirstInstall = true
        }

        return isFirstInstall
    }

    /**
     * Any deep link completes at once. Premium users complete unless the winback flag is unset and
     * their status is TrialCanceled. Other users go, in priority order, to the Scholarship,
     * Freemium or Onboarding offer.
     */
    override fun getStoredOfferPageDestination(deepLinkStoreParams: DeepLinkType): OnboardingAction {

        if (deepLinkStoreParams != DeepLinkType.NoDeepLink) {
            return Complete
        }

        val loginManager = LoginManager.getInstance()

        var isPremium = loginManager.isUserHasPermissionsForPremiumGame(null)

        return if (isPremium) {
            val winbackDialogShown = SharedPrefManager.getInstance().getBoolean("winback_dont_show_dialog")
            // A stored true for this key skips the winback offer entirely.
            if (winbackDialogShown) {
                Complete
            } else {
                // check if the current user's subscription status is trial canceled
                when (loginManager.getCurrentAccount()?.subscriptionStatus) {
                    SubscriptionStatus.TrialCanceled -> {
                        // user's subscription status is trial canceled, go to the winback offer
                        Navigate(MainNavGraphDirections.actionGlobalOfferFragment().setOFFERSTAGE(OfferStage.WinbackTrial.offerStageId), false)
                    }
                    else -> {
                        // any other subscription status, go to complete
                        Complete
                    }
                }
            }
        } else {

            val isInScholarship = SharedPrefManager.getInstance().getBoolean("isInScholarship")
            if (isInScholarship) {
                Navigate(MainNavGraphDirections.actionGlobalOfferFragment().setOFFERSTAGE(OfferStage.Scholarship.offerStageId))
            } else {
                val isFreemium = SharedPrefManager.getInstance().getBoolean("isInFreemiumPlan")
                if (isFreemium) {
                    // Freemium users finish normally for their first games. For example, a count
                    // of 2 gives Complete, while 3 or more opens the Freemium offer.
                    if ((SharedPrefManager.getInstance().getInt("completedGamesCount")) < 3) {
                        Complete
                    } else {
                        Navigate(MainNavGraphDirections.actionGlobalOfferFragment().setOFFERSTAGE(OfferStage.Freemium.offerStageId))
                    }
                } else {
                    Navigate(MainNavGraphDirections.actionGlobalOfferFragment().setOFFERSTAGE(OfferStage.Onboarding.offerStageId))
                }
            }
        }
    }

    /**
     * A deep link bypasses onboarding. Otherwise the user's answers count as present if they are
     * stored either locally or on the server, and the result depends on whether
     * onboarding_finished was ever set.
     */
    override fun getOnboardingEntryPoint(deepLinkStoreParams: DeepLinkType): OnboardingAction {

        if (deepLinkStoreParams != DeepLinkType.NoDeepLink) {
            return Complete
        }

        var localUserTypeExists = AgeLanguageUtils.isUserTypeScreenPassed()
        var localLangExists = AgeLanguageUtils.isAgeLangScreenPassed()
        var serverUserTypeExists = AgeLanguageUtils.isServerUserTypeExists()
        // The server side counts only when both language and age exist there.
        var serverLangAndAgeExists = AgeLanguageUtils.isServerLangExists() && AgeLanguageUtils.isServerAgeExists()

        var userType = localUserTypeExists || serverUserTypeExists
        val ageLang: Boolean = localLangExists || serverLangAndAgeExists

        // On phones, fall back to the default local user type when none is set
        val context = AlvoVanApplication.getAppContext()
        // On phones a missing user type is filled with the default, so every later userType check
        // sees true there. Only tablets can reach the user-type branches that test userType.
        if (!context.resources.getBoolean(R.bool.isTablet)) {
            if (!userType) {
                AgeLanguageUtils.setDefaultLocalUserType()
                userType = true
            }
        }

        // Checks for a returning user run in this order: login, user type, age and language,
        // server sync, then extended profile fields.
        if (ComplexPreferences.getInstance().getBoolean("onboarding_finished", false)) {

            val loginManager = LoginManager.getInstance()
            if (!loginManager.isLoggedIn()) {
                return Navigate(MainNavGraphDirections.actionGlobalLoginFragment())
            }

            return if (!userType) {
                Navigate(MainNavGraphDirections.actionGlobalUserTypeFragment())
            } else if (!ageLang) {
                Navigate(MainNavGraphDirections.actionGlobalAgeLanguageFragment())
            } else if (!serverLangAndAgeExists || !serverUserTypeExists) {
                return UpdateProfileAndRetry
            } else if (!profileExtendedFieldsSet()) {
                Navigate(MainNavGraphDirections.actionGlobalCompleteRegistrationFragment())
            } else {
                Complete
            }
        } else {
            // Branches are tried top to bottom, so the welcome screen takes precedence over the
            // draw-star step, which takes precedence over the rate-us step.
            return when {
                ComplexPreferences.getInstance().getBoolean("first_time_welcome_launch") -> {

                    // The LearnEnglish SKU has its own welcome screen; every other SKU shares the
                    // default one.
                    when (Parameters.MarketSku.getCurrentValue(parameters)) {
                        Parameters.MarketSku.LearnEnglish -> Navigate(MainNavGraphDirections.actionGlobalLearnEnglishWelcomeFragment())
                        else -> Navigate(MainNavGraphDirections.actionGlobalWelcomeFragment())
                    }
                }
                (Parameters.OnboardingRateUsMode.getCurrentValue(parameters) is Parameters.OnboardingRateUsMode.EnableOnboardingRateUs) and ComplexPreferences.getInstance().getBoolean("draw_star_launch") -> {
                    // Requires rate-us mode to be enabled and draw_star_launch to be true. Infix
                    // and evaluates both operands, unlike &&.
                    Navigate(MainNavGraphDirections.actionGlobalDrawStarFragment())
                }

                (Parameters.OnboardingRateUsMode.getCurrentValue(parameters) is Parameters.OnboardingRateUsMode.EnableOnboardingRateUs) and ComplexPreferences.getInstance().getBoolean("rate_us_onboarding_launch") -> {
                    // Reached only when draw_star_launch is false, rate-us mode is enabled and
                    // rate_us_onboarding_launch is true.
                    Navigate(MainNavGraphDirections.actionGlobalRateUsFiveStarsFragment())
                }

                else -> {
                    // User does not have their onboarding flow completed

                    val loginManager = LoginManager.getInstance()
                    if (!loginManager.isLoggedIn()) {
                        // A logged-out user who has answered both questions goes to login. With
                        // only the user type answered, they go to the age step, which is
                        // SKU-specific; with nothing answered, they go to the user-type screen.
                        return if (ageLang && userType) {
                            Navigate(MainNavGraphDirections.actionGlobalLoginFragment())
                        } else if (userType) {
                            when (Parameters.MarketSku.getCurrentValue(parameters)) {
                                Parameters.MarketSku.LearnEnglish -> Navigate(MainNavGraphDirections.actionGlobalLearnEnglishAgeFragment())
                                else -> Navigate(MainNavGraphDirections.actionGlobalAgeLanguageFragment())
                            }
                        } else {
                            Navigate(MainNavGraphDirections.actionGlobalUserTypeFragment())
                        }
                    } else if (!profileFieldsSet()) {
                        // A logged-in user with missing basic profile fields restarts from the
                        // user-type screen, even on phones.
                        return Navigate(MainNavGraphDirections.actionGlobalUserTypeFragment())
                    } else if (!profileExtendedFieldsSet()) {
                        Navigate(MainNavGraphDirections.actionGlobalCompleteRegistrationFragment())
                    } else {
                        Complete
                    }
                }
            }
        }
    }

    override fun finishOnboarding(deepLinkStoreParams: DeepLinkType): Single<OnboardingAction> {
        // Single.just evaluates the destination immediately when this is called, not when the
        // Single is subscribed.
        return Single.just(getStoredOfferPageDestination(deepLinkStoreParams))
    }

    override fun logout(): Single<Any> {
        TODO("not implemented")
    }

    override fun resetPassword(auth: String): Single<ResetPasswordStatus> {
        TODO("Not yet implemented")
    }
}
