/*
 * Forwards searches unchanged to the remote source and answers the toggle query from state held in
 * memory for this instance.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.Single
import alvovan.kids.learning.games.feature.search.Featured

class SearchRepository(
    private val remote: SearchDataSource
) : SearchDataSource {

    /**
     * Public and mutable, so other code may reset it; nothing in this class sets it back to false,
     * so every toggleSearch after the first reports true.
     */
    var toggleDialogShownInSession: Boolean = false

    override fun search(
        search: String,
        featured: Featured,
        page: Int,
        itemsByPage: Int
    ): Single<List<ModelBase>> =
        remote.search(
        search = search,
        featured = featured,
        page = page,
        itemsByPage = itemsByPage
    )

    // The first call in a session reports false and marks the dialog as shown
    override fun toggleSearch(): Single<Boolean> =
        if (toggleDialogShownInSession.not()) {
            toggleDialogShownInSession = true
            Single.just(false)
        }
        else
            Single.just(true)
}
