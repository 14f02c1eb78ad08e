package alvovan.kids.learning.games.feature.library.viewmodel

/**
 * A library screen that loads its single row page by page.
 */
abstract class PaginationVm : LibraryVm() {

    /**
     * The last page asked for; 0 before the first request.
     */
    var page = 0

    /**
     * True while a page request is out, so a second one is not started.
     */
    var isLoading = false

    companion object {
        const val ITEMS_BY_PAGE = 20
    }
}
