/*
 * Ties each category source to a string resource and resolves it to text through the application
 * on every eventName call.
 */
package alvovan.kids.learning.games.feature.category

import com.alvovan.lib.application.AlvoVanApplication
import alvovan.kids.learning.games.R

enum class CategorySource(private val eventName: Int) {
    Ttk(R.string.value_ttk),
    Category(R.string.value_category),
    ;

    fun eventName(): String {
        return AlvoVanApplication.getStr(eventName)
    }
}
