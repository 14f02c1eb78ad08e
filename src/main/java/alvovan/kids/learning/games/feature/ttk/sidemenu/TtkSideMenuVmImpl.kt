/*
 * Drives the side menu: user actions become posts to observable fields of the base class, plus
 * calls to the drawer, logout, purchase and configuration use cases. setupView waits for both the
 * purchase flag and the configurations, then builds the menu sections from the current account.
 * logoutClicked shows a spinner, closes the drawer and runs logout, then hides the spinner and
 * asks for an account switch whether logout succeeded or failed. Toggle cells read and flip
 * booleans kept in shared preferences. Each social-network click reads a URL from string resources
 * and goes through linkClicked.
 */
package alvovan.kids.learning.games.feature.ttk.sidemenu

import android.view.View

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.ServerApiManager

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.offer.usecase.GetUserHasPurchasesUseCase
import alvovan.kids.learning.games.feature.offer.usecase.LogoutUseCase
import alvovan.kids.learning.games.feature.ttk.sidemenu.usecase.SetDrawerStateUseCase

/**
 * All four use cases come from the caller; the fields this class posts to (profilePicture,
 * sections, drawerOpened and others) are declared in TtkSideMenuVm.
 */
class TtkSideMenuVmImpl(
    private val setDrawerStateUseCase: SetDrawerStateUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getConfigurationsUseCase: GetConfigurationsUseCase,
    private val getUserHasPurchasesUseCase: GetUserHasPurchasesUseCase
) : TtkSideMenuVm() {
    override fun setProfilePicture(picturePath: String) {
        profilePicture.postValue(picturePath)
    }

    /**
     * Records the drawer as open; unlike setDrawerMode, the use case's result is not posted to
     * drawerOpened.
     */
    override fun sideMenuOpened() {
        setDrawerStateUseCase.execute(SetDrawerStateUseCase.Params(true))
    }

    override fun sideMenuClosed() {
        setDrawerStateUseCase.execute(SetDrawerStateUseCase.Params(false))
    }

    /**
     * Posts the state the use case emits to drawerOpened; the error callback does nothing, so a
     * failure leaves drawerOpened unchanged.
     */
    fun setDrawerMode(isOpened: Boolean) {
        setDrawerStateUseCase.execute(SetDrawerStateUseCase.Params(isOpened)).subscribe({ isOn ->
            drawerOpened.postValue(isOn)
        }, {
        })
    }

    /**
     * Opens the URL through openLink; webViewLinkClicked sends its URL to openWebView instead.
     */
    override fun linkClicked(url: String) {
        openLink.postValue(url)
    }

    override fun webViewLinkClicked(url: String) {
        openWebView.postValue(url)
    }

    /**
     * zip emits only once both singles succeed; if either fails, the empty error handler runs and
     * no sections are posted.
     */
    override fun setupView(listener: SideMenuListener) {
        Single.zip(
            getUserHasPurchasesUseCase.execute(),
            getConfigurationsUseCase.execute(),
            BiFunction<Boolean, ConfigurationsResponse, SetupView> { isUserHasPurchases, configs ->
                SetupView(isUserHasPurchases, configs)
            }
        ).subscribe({ s ->
            s.configs.data?.let {
                LoginManager.getInstance().currentAccount?.let { currentAccount ->

                    val ageGroupId = currentAccount.preferredAgeGroup
                    val langId = currentAccount.preferredLanguage

                    // Uses the title of the first age group whose id matches the account's
                    // preference; with no match, for example preferredAgeGroup 3 and no group with
                    // id 3, it falls back to R.string.all_ages.
                    val ageGroup = it.ageGroups.filter { ageGroup -> ageGroup.id == ageGroupId }.getOrNull(0)?.title ?: AlvoVanApplication.getStr(R.string.all_ages)
                    // With no matching language id, this falls back to the first language's
                    // abbreviation, so it needs a non-empty languages list.
                    val lang = it.languages.filter { lang -> lang.id == langId}.getOrNull(0)?.abbreviation ?: it.languages[0].abbreviation

                    // Posts six sections in a fixed order: profile header, child's profile, my
                    // account, love and support, follow us and logout. Under my account, users
                    // with purchases get an external store subscriptions link, and others get a
                    // web view of the server's subscription page.
                    sections.postValue(
                        TtkSideMenuVm.SectionParams(
                            arrayOf(
                                SideMenuSection(
                                    ProfileHeader(
                                        currentAccount.fullName,
                                        currentAccount.picture
                                    ),
                                    emptyList()
                                ),
                                SideMenuSection(
                                    SideMenuHeader(AlvoVanApplication.getStr(R.string.childs_profile)),
                                    listOf(
                                        AgeLanguageCellItem(
                                            lang,
                                            ageGroup
                                        ),
                                        WebViewCellItem(
                                            AlvoVanApplication.getStr(R.string.parent_dashboard),
                                            ServerApiManager.getAssignmentLearningPlanUrl()
                                        ),
                                        PlayOfflineCellItem(
                                            SharedPrefManager.getInstance().getInt("newlyDownloadedGamesCounter")
                                        ),
                                        ToggleCellItem(R.drawable.ic_music_note,AlvoVanApplication.getStr(R.string.game_music),"GAME_MUSIC_ENABLED", true)

                                    )
                                ),
                                SideMenuSection(
                                    SideMenuHeader(AlvoVanApplication.getStr(R.string.my_account)),
                                    listOf(
                                        LinkCellItem(
                                            AlvoVanApplication.getStr(R.string.terms_of_use_privacy_policy),
                                            ServerApiManager.TERMS_PRIVACY_URL
                                        ),
                                        if(s.isUserHasPurchases)
                                        LinkCellItem(
                                            AlvoVanApplication.getStr(R.string.manage_subscription),
                                            "https://play.google.com/store/account/subscriptions"
                                        )
                                        else
                                            WebViewCellItem(
                                                AlvoVanApplication.getStr(R.string.manage_subscription),
                                                ServerApiManager.MANAGE_SERVER_SUBSCRIPTIONS_URL
                                            ),
                                        VersionCellItem(AlvoVanApplication.version)
                                    )
                                ),
                                SideMenuSection(
                                    SideMenuHeader(AlvoVanApplication.getStr(R.string.love_and_support)),
                                    listOf(
                                        LinkCellItem(
                                            AlvoVanApplication.getStr(R.string.faq),
                                            ServerApiManager.FAQ_URL
                                        ),
                                        LinkCellItem(
                                            AlvoVanApplication.getStr(R.string.contact_us),
                                            ServerApiManager.CONTACT_US_URL
                                        )
                                    )
                                ),
                                SideMenuSection(
                                    SideMenuHeader(AlvoVanApplication.getStr(R.string.follow_us)),
                                    listOf(
                                        SocialNetworkCellItem()
                                    )
                                ),
                                SideMenuSection(LogoutHeader(AlvoVanApplication.getStr(R.string.logout)), emptyList())
                            )
                        )
                    )
                }
            }
        }, {

        })
    }

    /**
     * The spinner is shown and the drawer closed before logout starts, so the user sees progress
     * while the menu is hidden.
     */
    override fun logoutClicked() {
        spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Visible))
        setDrawerMode(false)

        // Both callbacks hide the spinner and post replaceAccount, so the screen moves on to
        // account replacement even when logout fails.
        logoutUseCase.execute().subscribe({
            spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
            replaceAccount.postValue(Any())
        }, {
            spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
            replaceAccount.postValue(Any())
        })
    }

    override fun playOfflineClicked() {
        openPlayOffline.postValue(Any())
    }

    /**
     * Calls the use case with Params' default argument instead of an explicit state, and posts
     * whatever state it emits to drawerOpened; errors are ignored.
     */
    override fun sideMenuClicked(v: View) {
        setDrawerStateUseCase.execute(SetDrawerStateUseCase.Params()).subscribe({ isOn ->
            drawerOpened.postValue(isOn)

        }, {
        })
    }

    /**
     * Each social click, here and below, reads its URL from a string resource and opens it through
     * linkClicked.
     */
    override fun facebookClicked() {
        linkClicked(AlvoVanApplication.getStr(R.string.facebook_social_url))
    }

    override fun instagramClicked() {
        linkClicked(AlvoVanApplication.getStr(R.string.instagram_social_url))
    }

    override fun twitterClicked() {
        linkClicked(AlvoVanApplication.getStr(R.string.twitter_social_url))
    }

    override fun pinterestClicked() {
        linkClicked(AlvoVanApplication.getStr(R.string.pinterest_social_url))
    }

    override fun profileClicked() {
        showProfile.postValue(Any())
    }

    override fun profilePictureClicked() {
        changeProfilePicture.postValue(Any())
    }

    override fun youtubeClicked() {
        linkClicked(AlvoVanApplication.getStr(R.string.youtube_social_url))
    }

    /**
     * Reads the stored flag for a toggle cell, using defaultState when the key has never been
     * written.
     */
    override fun getState(sharedPrefKey: String, defaultState: Boolean): Boolean {
        return SharedPrefManager.getInstance().getBoolean(sharedPrefKey, defaultState)
    }

    /**
     * Stores and returns the inverse of the current value. For example, an unset key with
     * defaultState true reads as true, so false is stored and returned.
     */
    override fun toggleClicked(sharedPrefKey: String, defaultState: Boolean): Boolean {
        val state = !SharedPrefManager.getInstance().getBoolean(sharedPrefKey, defaultState)
        SharedPrefManager.getInstance().putBoolean(sharedPrefKey, state)
        return state
    }

    /**
     * Closes the drawer before asking for the age and language screen.
     */
    override fun ageLanguageClicked() {
        setDrawerMode(false)
        changeAgeLanguage.postValue(Any())
    }

    /**
     * Holds the two zipped results so the success callback gets both the purchase flag and the
     * configurations in one value.
     */
    data class SetupView(val isUserHasPurchases: Boolean, val configs: ConfigurationsResponse)
}
