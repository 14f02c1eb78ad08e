package alvovan.kids.learning.games.feature.ttk.sidemenu

/**
 * An open header row for a section; its title may be null.
 */
open class SideMenuHeader(val title: String?) : SideMenuItem
