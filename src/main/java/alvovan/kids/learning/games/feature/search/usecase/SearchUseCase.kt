/*
 * Runs a paged search through the repository and keeps only album results, doing the work on an
 * I/O thread and delivering the list on the Android main thread.
 */
package alvovan.kids.learning.games.feature.search.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AssignAlbum
import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.SearchRepository
import alvovan.kids.learning.games.feature.search.Featured

class SearchUseCase(private val repository: SearchRepository) : BaseUseCase<SearchUseCase.SearchParams, List<ModelBase>> {
    data class SearchParams(val searchTerm: String, val featured: Featured, val page: Int, val itemsByPage: Int)


    override fun execute(values: SearchParams): Single<List<ModelBase>> {
        return repository.search(values.searchTerm, values.featured, values.page, values.itemsByPage)
                .flatMap { models ->
                    Single.just(models.filter {
                        // Every other ModelBase subtype is dropped: if the repository returns 20
                        // models and 5 are albums, subscribers get 5, so a page can hold fewer
                        // than itemsByPage items.
                        it is AlbumStore || it is AssignAlbum
                    })
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
