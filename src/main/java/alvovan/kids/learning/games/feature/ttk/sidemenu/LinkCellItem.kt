package alvovan.kids.learning.games.feature.ttk.sidemenu

/**
 * A menu row that opens its url outside the app.
 */
class LinkCellItem(val title: String, val url: String) : SideMenuItem
