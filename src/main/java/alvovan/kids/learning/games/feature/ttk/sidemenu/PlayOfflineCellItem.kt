package alvovan.kids.learning.games.feature.ttk.sidemenu

/**
 * The play-offline row, with the number of games downloaded since the offline screen was last opened.
 */
class PlayOfflineCellItem(var newlyDownloadedGamesCounter: Int) : SideMenuItem {
    // The cell's layout shows the counter as text.
    val count: String
        get() = newlyDownloadedGamesCounter.toString()
}
