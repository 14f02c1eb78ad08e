/*
 * A menu cell with a title and a URL meant for a web view.
 */
package alvovan.kids.learning.games.feature.ttk.sidemenu

class WebViewCellItem(val title: String, val url: String): SideMenuItem
