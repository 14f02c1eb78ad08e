/*
 * Decides where the app goes after the splash screen. It checks for a fresh install, records the
 * result as an analytics property and then runs app preparation with the tag, the splash duration,
 * the deep link and that flag. Preparation either names a destination or returns Complete. On
 * Complete, finishing onboarding picks the next step, which can be a list screen built from the
 * deep link. Results reach the view through the inherited updateLanguage and navigateToDestination
 * holders via postValue, and after a successful preparation the market database tables are cleared
 * on an IO thread.
 */
package alvovan.kids.learning.games.feature.splash.viewmodel

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.Properties
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.feature.offer.usecase.CheckFreshInstallUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.Complete
import alvovan.kids.learning.games.feature.onboarding.usecase.FinishOnboardingUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.splash.usecase.PrepareAppUseCase
import alvovan.kids.learning.games.room.MarketDatabase

internal class SplashScreenVmImpl(
    private val prepareAppUseCase: PrepareAppUseCase,
    private val finishOnboardingUseCase: FinishOnboardingUseCase,
    private val marketDb: MarketDatabase,
    private val checkFreshInstallUseCase: CheckFreshInstallUseCase
) : SplashScreenVm() {
    override fun loadNextDestination(tag: String, deepLinkParams: DeepLinkType) {
        // A failing fresh-install check becomes false, so the splash still moves on as it would
        // for a returning install.
        checkFreshInstallUseCase.execute().onErrorReturnItem(false).subscribe({ isFreshInstall ->
            Tinalytics.prop(Properties.FreshInstall(isFreshInstall))
            if (isFreshInstall) {
                AlvoVanApplication.analytics.track(OnboardingEvents.OnBoardingFreshInstall())
            }

            // Whether preparation succeeds or fails, updateLanguage is posted before
            // navigateToDestination, so the language update is queued ahead of the move.
            prepareAppUseCase.execute(
                PrepareAppUseCase.Params(
                    tag,
                    SPLASH_DURATION,
                    deepLinkParams,
                    isFreshInstall
                )
            ).subscribe({ onboardingAction ->
                updateLanguage.postValue(Any())
                when (onboardingAction) {
                    is Navigate -> {
                        navigateToDestination.postValue(onboardingAction.direction)
                    }
                    // Complete means preparation left the choice of screen to the onboarding
                    // finish step.
                    Complete -> {
                        finishOnboardingUseCase.execute(deepLinkParams)
                            .subscribe({ onboardingAction ->
                                when (onboardingAction) {
                                    is Navigate -> navigateToDestination.postValue(onboardingAction.direction)
                                    Complete -> {
                                        // The list direction carries the store key or the album
                                        // hash when the deep link has one; any other deep link
                                        // type opens the list without arguments.
                                        val navDirection = when (deepLinkParams) {
                                            is DeepLinkType.StorePkDeepLink -> MainNavGraphDirections.actionGlobalTtkListFragment()
                                                .setStorePk(deepLinkParams.storePk)
                                            is DeepLinkType.HashDeepLink -> MainNavGraphDirections.actionGlobalTtkListFragment()
                                                .setAlbumHash(deepLinkParams.hash)
                                            else -> MainNavGraphDirections.actionGlobalTtkListFragment()
                                        }
                                        navigateToDestination.postValue(navDirection)
                                    }
                                }
                            }, {
                                // If finishing onboarding fails, the user still lands on the plain
                                // list screen.
                                navigateToDestination.postValue(MainNavGraphDirections.actionGlobalTtkListFragment())
                            })
                    }
                }

                // This starts as soon as either branch has been subscribed, without waiting for
                // onboarding to finish. clearAllTables runs on the IO scheduler, and its result
                // and any error are ignored.
                Completable.fromAction { marketDb.clearAllTables() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { })
            }, {
                updateLanguage.postValue(Any())
                // A failed preparation skips onboarding and table clearing and goes straight to
                // the plain list screen.
                navigateToDestination.postValue(MainNavGraphDirections.actionGlobalTtkListFragment())
            })

        }, { })
    }
}
