/*
 * Converts integer row view types back to SideMenuViewType values through an ordinal lookup.
 */
package alvovan.kids.learning.games.feature.ttk.sidemenu.enums

enum class SideMenuViewType {
    Header,
    LinkCell,
    WebViewCell,
    VersionCell,
    SocialNetworkCell,
    PlayOfflineCell,
    ToggleCell,
    AgeLanguageCell;

    companion object {
        private val map = values().associateBy(SideMenuViewType::ordinal)

        /**
         * Ids with no matching ordinal, such as -1 or 8, yield Header.
         */
        fun fromOrdinal(id: Int) = map[id] ?: Header
    }
}

fun Int.toViewType() = SideMenuViewType.fromOrdinal(this)
