/*
 * Abstract view-model contract for the category list, extending PaginationVm with category loading
 * and selection. Implementations publish their results through the two observable fields declared
 * below.
 */
package alvovan.kids.learning.games.feature.category

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.server.Category
import com.alvovan.lib.utils.SingleLiveEvent
import alvovan.kids.learning.games.feature.library.viewmodel.PaginationVm

abstract class CategoryListVm : PaginationVm(){

    abstract fun viewAppeared()

    abstract fun getCategories()

    abstract fun setCategory(categoryId: Int)

    abstract fun getCategory()

    val categoriesLiveData = MutableLiveData<List<Category>>()

    val buttonsVisible = SingleLiveEvent<Boolean>()

}
