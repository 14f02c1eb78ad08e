package alvovan.kids.learning.games.feature.ttk.sidemenu

import com.alvovan.lib.feature.shared.params.SpinnerModeParams

/**
 * What the side menu asks of the screen that hosts it.
 */
interface SideMenuListener {
    fun setSpinnerMode(params: SpinnerModeParams)
    fun ageLanguageClicked()
    fun logoutClicked()
    fun profileClicked()
    fun changeProfilePictureClicked()
    fun playOfflineClicked()
    fun setDrawerState(isOpened: Boolean)
}
