package alvovan.kids.learning.games.feature.ttk.sidemenu

/**
 * A row of the side menu.
 */
interface SideMenuItem
