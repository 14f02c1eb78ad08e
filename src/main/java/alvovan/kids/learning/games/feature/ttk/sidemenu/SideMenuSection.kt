package alvovan.kids.learning.games.feature.ttk.sidemenu

/**
 * A group of menu rows under an optional header.
 */
class SideMenuSection(val header: SideMenuHeader?, val data: List<SideMenuItem>)
