/*
 * Fetches one page of a category's items from the repository as a Single, running the request on
 * the IO scheduler and delivering the list on the Android main thread.
 */
package alvovan.kids.learning.games.feature.category.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.CategoryRepository

class CategoryListGetCategoryUseCase(private val repository: CategoryRepository) : BaseUseCase<CategoryListGetCategoryUseCase.Params, List<ModelBase>> {
    override fun execute(values: Params): Single<List<ModelBase>> {
        // subscribeOn keeps the repository work off the caller's thread, and observeOn hands the
        // result to subscribers on the main thread.
        return repository.getCategory(values.categoryId, values.page, values.itemsByPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    data class Params(val categoryId: Int, val page: Int, val itemsByPage: Int)
}
