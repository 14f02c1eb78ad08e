/*
 * Declares a paged category fetch that emits one list of ModelBase items as a Single.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.Single

interface CategoryDataSource {
    fun getCategory(
        categoryId: Int,
        page: Int,
        itemsByPage: Int
    ): Single<List<ModelBase>>
}
