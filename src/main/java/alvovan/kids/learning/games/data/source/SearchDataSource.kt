/*
 * Contract for paged search over ModelBase results filtered by a Featured value, plus a Boolean
 * toggle query.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.Single
import alvovan.kids.learning.games.feature.search.Featured

interface SearchDataSource {

    fun search(
        search: String,
        featured: Featured,
        page: Int,
        itemsByPage: Int
    ): Single<List<ModelBase>>

    fun toggleSearch(): Single<Boolean>
}
