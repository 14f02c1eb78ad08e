/*
 * Formats the app version for display, prefixed with the app name.
 */
package alvovan.kids.learning.games.feature.ttk.sidemenu

class VersionCellItem(private val version : String) : SideMenuItem {
    fun getDisplayableVersion(): String {
        return "AlvoVan, $version"
    }
}
