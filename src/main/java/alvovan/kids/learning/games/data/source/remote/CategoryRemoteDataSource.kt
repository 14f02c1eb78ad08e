/*
 * Fetches one page of a category's items from the network. It adds the language and age ids that
 * AgeLanguageUtils holds at call time. It returns the response's list, or an empty list when the
 * list is null.
 */
package alvovan.kids.learning.games.data.source.remote

import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.utils.AgeLanguageUtils

import io.reactivex.Single

import alvovan.kids.learning.games.data.source.CategoryDataSource

class CategoryRemoteDataSource(private val retrofit: RetrofitRequests) : CategoryDataSource {
    override fun getCategory(
        categoryId: Int,
        page: Int,
        itemsByPage: Int,
    ): Single<List<ModelBase>> {
        val languageId = AgeLanguageUtils.getLanguageId()
        val ageId = AgeLanguageUtils.getAgeId()
        return retrofit.getCategory(categoryId, languageId, ageId, page, itemsByPage)
            .flatMap { modelBaseResponse ->
                Single.just(modelBaseResponse.list ?: listOf())
            }
    }
}
