/*
 * Runs a paged text search against the server and returns the result models, adding the age and
 * language filters only for featured searches.
 */
package alvovan.kids.learning.games.data.source.remote

import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.utils.AgeLanguageUtils

import io.reactivex.Single

import alvovan.kids.learning.games.data.source.SearchDataSource
import alvovan.kids.learning.games.feature.search.Featured

class SearchRemoteDataSource(private val retrofit: RetrofitRequests) : SearchDataSource {
    override fun search(
        text: String,
        featured: Featured,
        page: Int,
        limit: Int,
    ): Single<List<ModelBase>> {
        // When featured is not On, both ids are sent as -1 instead of the user's stored values.
        val languageId = if (featured == Featured.On) AgeLanguageUtils.getLanguageId() else -1
        val ageId = if (featured == Featured.On) AgeLanguageUtils.getAgeId() else -1
        // Concatenating with "" sends serverParam as a String whatever its type.
        return retrofit.search(text, "" + featured.serverParam, page, limit, languageId, ageId)
            .flatMap {
                // A null list in the response becomes an empty list, so subscribers never receive
                // null.
                Single.just(it.list ?: emptyList())
            }
    }

    override fun toggleSearch(): Single<Boolean> {
        TODO("not implemented")
    }
}
