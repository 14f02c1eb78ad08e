/*
 * Turns taps on library rows into one-shot UI events and runs an idle auto-scroll timer. Each
 * item, curriculum or download tap first requires a logged-in user, otherwise it posts
 * onboardingRequest and stops. prepareItem ignores repeat taps until fragmentResumed clears
 * itemClicked. It then posts PreparedItemParams when no AlbumStore resolves, or hands the
 * AlbumStore to the subclass's startGame, optionally gated by verifyPremiumUser. startTimer and
 * stopTimer push flags into timerSubject; the chain built by initTimer posts a rightward scroll
 * after five quiet seconds, while named locks in scrollLocks keep it stopped.
 */
package alvovan.kids.learning.games.feature.library.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.utils.AgeLanguageUtils
import com.alvovan.lib.utils.LiveEvent
import com.alvovan.lib.utils.SingleLiveEvent
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import alvovan.kids.learning.games.data.entity.AutoScrollAction
import alvovan.kids.learning.games.feature.core.OnGameClickListener
import alvovan.kids.learning.games.feature.onboarding.usecase.Complete
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction

abstract class LibraryVm: ContentRowBaseVm(), OnGameClickListener{

    val spinnerVisible = SingleLiveEvent<SpinnerModeParams>()
    val clickedItem = SingleLiveEvent<ClickedItemParams>()

    /**
     * Carries the tap context to observers. The var fields start null and may be filled after
     * construction, as curriculumClick does with curriculumId; globalPosition defaults to 0, not
     * null.
     */
    class ClickedItemParams(
        val modelBase: ModelBase? = null,
        val sectionId: String? = null,
        val positionInSection : String? = null,
        val globalPosition : Int? = 0,
        val sectionName : String? = null,
        var courseId : Long? = null,
        var courseName: String? = null,
        var curriculumId: Long? = null,
        var curriculumName: String? = null
    )

    val preparedItem = SingleLiveEvent<PreparedItemParams>()

    class PreparedItemParams (
        val modelBase: ModelBase? = null,
        val existsLocally: Boolean = false,
        val courseId : Long? = null,
        val curriculumId : Long? = null,
        val minScore: Long = 0,
        val courseName: String? = null,
        val curriculumName: String? = null
    )

    val downloadedItem = SingleLiveEvent<Long>()
    val showDeleteMenu = SingleLiveEvent<AlbumStore>()
    val navigateToCurriculum = LiveEvent<ClickedItemParams>()
    val startDownload = SingleLiveEvent<DownloadStartingParams>()

    /**
     * Subclasses may override this to return params with course or curriculum data already filled
     * in.
     */
    open fun getClickedItemParams(modelBase: ModelBase?, sectionId: String?, positionInSection: String?, globalPosition : Int?, sectionName : String?)
            = ClickedItemParams(modelBase, sectionId, positionInSection, globalPosition, sectionName)

    val navigate = SingleLiveEvent<NavDirections>()
    /**
     * Set by prepareItem and cleared only by fragmentResumed, so a second tap before the screen
     * resumes starts nothing.
     */
    private var itemClicked = false
    val titleLiveData = MutableLiveData<String>()
    val scrollEvent = PublishSubject.create<Any>()
    val editModeState: MutableLiveData<Boolean> = MutableLiveData(false)
    val itemsList = MutableLiveData<LibraryListParams>()
    val showResults = MutableLiveData<Boolean>()
    var centerOnCurrentItem = false
    val autoScrollLiveData = MutableLiveData<AutoScrollAction>()
    private val timerSubject = PublishSubject.create<Boolean>()
    /**
     * Lock ids that keep auto-scroll stopped. Being a set, adding one id twice still needs only
     * one startTimer with that id to release it.
     */
    private val scrollLocks = HashSet<String>()
    private var autoScrollDisposable: Disposable? = null


    fun fragmentResumed(){
        itemClicked = false
    }

    override fun itemClick(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?
    ) {
        if (!LoginManager.getInstance().isLoggedIn()){
            onboardingRequest.postValue(Any())
            return
        }
        if (modelBase == null) return
        clickedItem.postValue(getClickedItemParams(modelBase, sectionId, positionInSection, globalPosition, sectionName))
    }

    fun curriculumClick(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?
    ){
        if (!LoginManager.getInstance().isLoggedIn()){
            onboardingRequest.postValue(Any())
            return
        }
        // Any other model type, or null, is ignored after the login check.
        if (modelBase !is CurriculumMetadata) return
        val clickedItemParams = getClickedItemParams(modelBase, sectionId, positionInSection, globalPosition, sectionName)
        clickedItemParams.curriculumId = modelBase.id
        navigateToCurriculum.postValue(clickedItemParams)
    }

    override fun downloadClicked(modelBase: ModelBase, iconPosition : IntArray) {
        if (!LoginManager.getInstance().isLoggedIn()){
            onboardingRequest.postValue(Any())
            return
        }
        // With no resolvable AlbumStore, nothing is downloaded and the premium check is skipped.
        val albumStore = getAlbumStore(modelBase) ?: return
        verifyPremiumUser{
            startDownload.postValue(DownloadStartingParams(albumStore, iconPosition, getCollectionParams(albumStore)))
        }
    }

    class DownloadStartingParams(
        val albumStore: AlbumStore,
        val iconPosition : IntArray,
        val collection: CollectionParams? = null
    )


    open fun getCollectionParams(albumStore: AlbumStore) : CollectionParams?{
        return null
    }

    /**
     * If no AlbumStore resolves, observers get params holding only the model; the guard flag still
     * stays set in that case.
     */
    open fun prepareItem(modelBase: ModelBase?, verifyPremiumUser: Boolean){
        if(itemClicked)
            return

        itemClicked = true
        val albumStore = getAlbumStore(modelBase)
        if (albumStore == null){
            preparedItem.postValue(PreparedItemParams(modelBase))
            return
        }
        if (verifyPremiumUser) {
            this.verifyPremiumUser {
                startGame(albumStore)
            }
        } else {
            startGame(albumStore)
        }
    }

    abstract fun startGame(albumStore: AlbumStore)

    open fun lockedGameClicked(){
        //no op
    }

    override fun deleteClicked(modelBase: ModelBase?) {
        getAlbumStore(modelBase)?.let { showDeleteMenu.postValue(it) }
    }

    abstract fun verifyPremiumUser(onPremiumUserIdentified: () -> Unit)

    fun setTitle(title: String) {
        titleLiveData.postValue(title)
    }

    /**
     * The spinner is hidden on both success and error. Age group and language are stored before
     * prepareItem, which skips the premium check; if itemClicked is already set, the game is not
     * started.
     */
    fun startAlbumStoreFromDeepLink(single: Single<AlbumStore>) {
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        subscribeDisposing(single, {
            val albumStore = it
            AgeLanguageUtils.storeDeeplinkAgeLanguage(albumStore.album.fields.ageGroup, albumStore.album.fields.language)
            prepareItem(albumStore, false)
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        }, {
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        })
    }

    fun navigateToOfferDestination(it: OnboardingAction?, onPremiumUserIdentified: () -> Unit){
        // A null action, or a type other than Navigate or Complete, does nothing.
        when(it){
            is Navigate -> {
                val isMandatoryNavigation = it.isMandatoryNavigation
                if (isMandatoryNavigation)
                    navigate.postValue(it.direction)
                else
                    onPremiumUserIdentified()
            }
            Complete -> onPremiumUserIdentified()
        }
    }

    /***
     * [lockId] provide different scroll locks
     */
    fun startTimer(lockId: String? = null) {
        // Releasing a lock happens before the emptiness test, so startTimer("a") after
        // stopTimer("a") can restart the timer. Calling startTimer with no id while any lock is
        // held returns before posting anything.
        if (lockId != null)
            scrollLocks.remove(lockId)
        if (scrollLocks.isNotEmpty())
            return
        // The subscription is rebuilt when it is missing or disposed; a false flag ends the old
        // chain, so it must be built again before it can deliver.
        if (autoScrollDisposable == null || autoScrollDisposable?.isDisposed == true) {
            initTimer()
        }
        autoScrollLiveData.postValue(AutoScrollAction.Stop)
        // The subject is a PublishSubject, which only delivers to current subscribers, so
        // initTimer must run before this onNext or the flag is lost.
        timerSubject.onNext(true);
    }

    /***
     * [lockId] providing lock id will allow to keep the timer stopped until all locks ids will be removed
     */
    fun stopTimer(lockId: String? = null) {
        // With no id, stopTimer halts scrolling without a lock, so a plain startTimer can resume
        // it.
        if (lockId != null)
            scrollLocks.add(lockId)
        autoScrollLiveData.postValue(AutoScrollAction.Stop)
        timerSubject.onNext(false);
    }

    fun changeScrollDirection(direction : AutoScrollAction.Direction){
        autoScrollLiveData.postValue(AutoScrollAction.Scroll(direction))
    }

    /**
     * The chain ends at the first false, which the filter then drops, so stopping never causes a
     * scroll. Debounce restarts the five-second wait on each flag: true at t=0 scrolls at t=5, but
     * another true at t=3 moves the scroll to t=8. Errors are swallowed.
     */
    fun initTimer() {
        autoScrollDisposable = timerSubject
                .takeUntil(Predicate { flag -> !flag })
                .debounce(5, TimeUnit.SECONDS)
                .filter(Predicate { flag -> flag })
                .subscribe(
                        Consumer<Boolean> { autoScrollLiveData.postValue(AutoScrollAction.Scroll(AutoScrollAction.Direction.TO_RIGHT)) },
                        Consumer<Throwable> { })
    }

    override fun onCleared() {
        // Completing the subject before disposing ends the chain, so no delayed scroll is posted
        // after the view model is cleared.
        timerSubject.onComplete()
        autoScrollDisposable?.dispose()
        super.onCleared()
    }

}
