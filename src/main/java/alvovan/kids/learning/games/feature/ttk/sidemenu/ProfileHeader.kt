package alvovan.kids.learning.games.feature.ttk.sidemenu

/**
 * The account's name, shown with its profile picture.
 */
class ProfileHeader(title: String?, val picture: String?) : SideMenuHeader(title)
