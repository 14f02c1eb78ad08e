/*
 * Implements the category source by passing each call unchanged to the wrapped remote source, with
 * no caching, fallback or threading added.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.Single

class CategoryRepository(private val remoteDataSource: CategoryDataSource) :
    CategoryDataSource {

    override fun getCategory(
        categoryId: Int,
        page: Int,
        itemsByPage: Int
    ): Single<List<ModelBase>> {
        return remoteDataSource.getCategory(categoryId, page, itemsByPage)
    }
}
