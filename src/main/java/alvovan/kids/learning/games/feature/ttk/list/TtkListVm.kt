/*
 * Holds the shared state and abstract operations of a sectioned list screen's view model on top of
 * LibraryVm, and leaves loading, consent and download behaviour to subclasses. LiveData holders
 * and one-shot events carry the section title, background, categories, visible position and dialog
 * requests to the view. Section audio names go through audioSubject and are debounced, so only the
 * last name in a burst becomes a sectionAudio event. The lastClicked fields remember the most
 * recently tapped item and supply the default arguments of loadGameListWithSuggestions.
 */
package alvovan.kids.learning.games.feature.ttk.list

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.alvovan.lib.activities.PlayedGame
import com.alvovan.lib.activities.SeenSuggestion
import com.alvovan.lib.server.Category
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.utils.LiveEvent
import com.alvovan.lib.utils.SingleLiveEvent

import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm

abstract class TtkListVm : LibraryVm() {
    val sectionName = MutableLiveData<String>()
    val sectionAudio = LiveEvent<String>()
    val stopSectionAudio  = MutableLiveData<Any>()
    val visiblePosition = SingleLiveEvent<Int>()
    val buttonsVisible = SingleLiveEvent<Boolean>()
    val categoriesLiveData = MutableLiveData<List<Category>>()
    val showMarketingConsentDialog = LiveEvent<Any>()
    val sectionResourceBg = MutableLiveData<Int>()
    var firstTime = true

    var lastClickedItemPositionInSection = ""
    var lastClickedItemSectionName = ""
    var lastClickedItemGlobalPosition: Int? = 0
    var lastClickedItemSectionId = ""
    var lastClickedModelBase: ModelBase = ModelBase()

    /**
     * A name passed to onNext reaches sectionAudio only if no newer name arrives within 100 ms.
     */
    val audioSubject = BehaviorSubject.create<String>()
    private val audioDisposable =
            audioSubject.debounce(100, TimeUnit.MILLISECONDS)
                    .filter {!TextUtils.isEmpty(it)}
                    .subscribe({sectionAudio.postValue(it)}, {})

    abstract fun checkMarketingConsentStatus()

    abstract fun getCategories()
    abstract fun setMarketingConsentStatus(consent: MarketingConsent)

    /**
     * Ends scrollEvent and the audio stream and disposes the audio subscription before the base
     * class cleans up.
     */
    override fun onCleared() {
        scrollEvent.onComplete()
        audioSubject.onComplete()
        audioDisposable.dispose()
        super.onCleared()
    }

    abstract fun updateVisibleItemPosition(position: Int)
    abstract fun downloadAlbumStoreAndStart(storePk: Long)
    abstract fun downloadAlbumStoreAndStart(albumHash: String)
    abstract fun savePlayedGame(playedGame: PlayedGame)
    abstract fun saveSeenGame(seenGame: SeenSuggestion)
    abstract fun disposeNewGameList()
    abstract fun refreshTtk()
    abstract fun viewAppeared()
    /**
     * Default arguments are evaluated at each call, so they pick up the latest lastClicked values.
     */
    abstract fun loadGameListWithSuggestions(albumId: String?, sectionId: String? = lastClickedItemSectionId, positionInSection: String? = lastClickedItemPositionInSection)
}
