/*
 * Base curriculum view model: subclasses implement the abstract hooks, while this class holds
 * observable screen state and the last clicked item's details.
 */
package alvovan.kids.learning.games.feature.curriculum

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.utils.LiveEvent
import com.alvovan.lib.utils.SingleLiveEvent
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm

abstract class CurriculumVm : LibraryVm() {

    abstract fun gameCompleted()

    abstract fun viewAppeared()

    abstract fun showList()

    abstract fun getGames(curriculumId: Long)

    abstract fun updateVisibleItemPosition(position: Int)


    val sectionName = MutableLiveData<String>()
    val visiblePosition = SingleLiveEvent<Int>()
    val playLockedSound = LiveEvent<Any>()
    val scrollToItem = LiveEvent<Long>()
    var firstTime = true
    var backgroundResource= MutableLiveData<String>()

    var startWithoutBackground = MutableLiveData<Any>()
    /**
     * Last-clicked fields start as empty strings, zero and a fresh ModelBase rather than null.
     */
    var lastClickedItemPositionInSection : String = ""
    var lastClickedItemSectionName : String = ""
    var lastClickedItemGlobalPosition : Int? = 0
    var lastClickedItemSectionId : String = ""
    var lastClickedModelBase : ModelBase = ModelBase()

    override fun onCleared() {
        // scrollEvent is completed before super.onCleared, so its subscribers see completion when
        // the view model is cleared.
        scrollEvent.onComplete()
        super.onCleared()
    }

}
