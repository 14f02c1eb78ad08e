/*
 * Lists the category-list actions reported in analytics. Each constant holds a string resource id,
 * and eventName turns it into text through AlvoVanApplication.getStr on each call, without
 * caching.
 */
package alvovan.kids.learning.games.feature.category

import com.alvovan.lib.application.AlvoVanApplication
import alvovan.kids.learning.games.R

enum class CategoryListAction(private val eventName: Int) {
    OpenCategoriesList(R.string.value_open_categories_list),
    OpenSectionsList(R.string.value_open_sections_list),
    OpenCategory(R.string.value_open_category),
    OpenSection(R.string.value_open_section),
    ReturnToTtk(R.string.value_return_to_ttk);

    fun eventName(): String{
        return AlvoVanApplication.getStr(eventName)
    }
}
