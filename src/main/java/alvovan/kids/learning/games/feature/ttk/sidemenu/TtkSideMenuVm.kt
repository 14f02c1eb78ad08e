/*
 * Declares the contract for a side menu's view model. The view forwards user actions to the
 * abstract handlers, and subclasses respond by posting to the observable fields below, which the
 * view watches. No handler is implemented here, so all behaviour, including how toggles are
 * stored, lives in subclasses.
 */
package alvovan.kids.learning.games.feature.ttk.sidemenu

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.utils.SingleLiveEvent

abstract class TtkSideMenuVm : ViewModel() {

    abstract fun setupView(listener: SideMenuListener)
    abstract fun getState(sharedPrefKey: String, defaultState: Boolean): Boolean
    /**
     * Takes the same key and default as getState, so a subclass can read and change the same flag
     * consistently.
     */
    abstract fun toggleClicked(sharedPrefKey: String, defaultState: Boolean): Boolean
    abstract fun logoutClicked()
    abstract fun sideMenuClicked(v: View)
    abstract fun setProfilePicture(picturePath: String)
    abstract fun profilePictureClicked()
    abstract fun linkClicked(url: String)
    abstract fun webViewLinkClicked(url: String)
    abstract fun playOfflineClicked()
    abstract fun ageLanguageClicked()
    abstract fun sideMenuOpened() // trigger that should be called when side menu opened
    abstract fun sideMenuClosed() // trigger that should be called when side menu closed
    abstract fun profileClicked()
    abstract fun instagramClicked()
    abstract fun facebookClicked()
    abstract fun youtubeClicked()
    abstract fun pinterestClicked()
    abstract fun twitterClicked()

    val drawerOpened = SingleLiveEvent<Boolean>()

    /**
     * Unlike the event fields, this is a plain MutableLiveData, so it keeps the last picture path
     * and delivers it to observers that subscribe later.
     */
    val profilePicture = MutableLiveData<String>()
    val changeProfilePicture = SingleLiveEvent<Any>()
    val changeAgeLanguage = SingleLiveEvent<Any>()
    val showProfile = SingleLiveEvent<Any>()
    val openLink = SingleLiveEvent<String>()
    val openWebView = SingleLiveEvent<String>()
    val replaceAccount = SingleLiveEvent<Any>()
    val openPlayOffline = SingleLiveEvent<Any>()
    val spinnerVisibility = SingleLiveEvent<SpinnerModeParams>()
    val sections = SingleLiveEvent<SectionParams>()


    /**
     * Wraps the array so all sections travel through the single sections field as one value.
     */
    class SectionParams(val sections: Array<SideMenuSection>)
}
