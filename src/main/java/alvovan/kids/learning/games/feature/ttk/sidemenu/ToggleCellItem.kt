package alvovan.kids.learning.games.feature.ttk.sidemenu

import androidx.annotation.DrawableRes

/**
 * An on/off setting kept in the shared preferences under sharedPrefKey.
 */
class ToggleCellItem(
    @DrawableRes val icon: Int,
    val title: String,
    val sharedPrefKey: String,
    val defaultState: Boolean
) : SideMenuItem
