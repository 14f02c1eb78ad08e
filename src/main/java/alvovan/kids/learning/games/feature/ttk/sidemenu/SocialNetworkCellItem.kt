package alvovan.kids.learning.games.feature.ttk.sidemenu

/**
 * The row of social network buttons; each button calls its own view model handler.
 */
class SocialNetworkCellItem : SideMenuItem
