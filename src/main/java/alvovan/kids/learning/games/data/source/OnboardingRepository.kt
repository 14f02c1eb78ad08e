/*
 * Chooses the screen that follows onboarding: it waits for a minimum delay and for the library
 * configurations, refreshes the profile when an account is signed in, and then picks the entry
 * point. On failure it falls back to the offline screen. OnboardingDataSource calls not overridden
 * here are delegated to the local source, while logout and password reset go to the remote source.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.source.LibraryDataSource
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.server.ProfileFetchManager
import com.alvovan.lib.server.listeners.UpdateProfileListener
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import java.util.concurrent.TimeUnit
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction

class OnboardingRepository(
    private val localDataSource: OnboardingDataSource,
    private val remoteDataSource: OnboardingDataSource,
    private val libraryRepository: LibraryDataSource,
    private val remoteLogger: RemoteLogger
) : OnboardingDataSource by localDataSource {

    /**
     * mergeDelayError completes only after both the timer and the configuration load end. With
     * delayMillis 2000 and configurations ready at 500 ms the chain goes on at 2000 ms, but
     * configurations taking 3000 ms move it to 3000 ms. If both fail, the errors arrive together
     * as a CompositeException.
     */
    fun getOnboardingDestination(
        tag: String,
        delayMillis: Long,
        deepLinkStoreParams: DeepLinkType,
        freshInstall: Boolean
    ): Single<OnboardingAction> =
        Completable
            .mergeDelayError(
                listOf(
                    Completable.timer(delayMillis, TimeUnit.MILLISECONDS),
                    libraryRepository.getConfigurations(
                        freshInstall = freshInstall
                    ).ignoreElement()
                )
            )
            .toSingleDefault(Any())
            .flatMap { _ ->
                Single.create<OnboardingAction> { emitter ->
                    AlvoVanApplication.getApplicationInstance().configurationsLoaded()
                    // Without a current account the entry point is chosen at once; otherwise it is
                    // chosen only after the profile fetch answers.
                    if (LoginManager.getInstance().currentAccount == null) {
                        emitter.onSuccess(getOnboardingEntryPoint(deepLinkStoreParams))
                    } else {
                        ProfileFetchManager.getInstance().fetchProfile(
                            false,
                            true,
                            object : UpdateProfileListener {
                                override fun onProfileFetched() {
                                    emitter.onSuccess(getOnboardingEntryPoint(deepLinkStoreParams))
                                }

                                override fun onErrorOccurred(e: java.lang.Exception) {
                                    // A failed fetch clears the current account, so the entry
                                    // point is then chosen as for a signed-out user and the Single
                                    // still succeeds.
                                    LoginManager.getInstance().apply { currentAccount = null }
                                    emitter.onSuccess(getOnboardingEntryPoint(deepLinkStoreParams))
                                }
                            })
                    }
                }
            }
            .onErrorReturn { error ->
                if (error is CompositeException) {
                    remoteLogger.e(tag, "Showing offline because: ")
                    // Each wrapped cause is logged at debug level after the single error line.
                    error.exceptions.forEach {
                        remoteLogger.d(tag, "${it.message} ${it.stackTrace}")
                    }
                } else
                    remoteLogger.e(
                        tag,
                        "Showing offline because ${error.message ?: error.toString()}"
                    )
                // Any upstream error, including one thrown while choosing the entry point, becomes
                // navigation to the offline screen rather than an error for the caller.
                Navigate(
                    direction = MainNavGraphDirections.actionGlobalPlayOfflineFragment()
                )
            }

    override fun logout(): Single<Any> =
        remoteDataSource.logout()

    override fun resetPassword(auth: String): Single<ResetPasswordStatus> =
        remoteDataSource.resetPassword(auth)

}
