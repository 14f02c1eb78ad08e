/*
 * A header that differs from others only by its type.
 */
package alvovan.kids.learning.games.feature.ttk.sidemenu

class LogoutHeader(title: String) : SideMenuHeader(title)
