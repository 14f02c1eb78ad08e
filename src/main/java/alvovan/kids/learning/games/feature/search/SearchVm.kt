/*
 * Holds the state shared by search screens that page their results: the text field's visibility,
 * one-off events for the toggle dialog and for closing, and the current term, scope and featured
 * setting. Subclasses supply the search and toggle logic.
 */
package alvovan.kids.learning.games.feature.search

import android.view.View.GONE
import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.utils.LiveEvent
import alvovan.kids.learning.games.feature.library.viewmodel.PaginationVm

abstract class SearchVm : PaginationVm() {
    val editTextVisibility = MutableLiveData(GONE)
    val showToggleTappedDialog = LiveEvent<Any>()
    val closeFragment = LiveEvent<Any>()
    val changeToggleValue = MutableLiveData<Boolean>()
    protected var searchTerm = ""
    protected var searchingMyOwnGames = false
    /**
     * This starts as On, so results stay featured until the toggle changes it.
     */
    protected var featured = Featured.On

    abstract fun setNewSearchTerm(searchTerm: String, searchingMyOwnGames: Boolean)

    abstract fun search()

    abstract fun toggleClicked(forcedValue: Boolean? = null)
}
