/*
 * Lists the kinds of category-list items reported in analytics, each mapped to a string resource
 * that eventName resolves on every call.
 */
package alvovan.kids.learning.games.feature.category

import com.alvovan.lib.application.AlvoVanApplication
import alvovan.kids.learning.games.R

enum class CategoryItemType(private val eventName: Int) {
    SubMenu(R.string.value_sub_menu),
    Section(R.string.value_section),
    Category(R.string.value_category);

    fun eventName(): String{
        return AlvoVanApplication.getStr(eventName)
    }
}
