/*
 * Base screen for library lists. It connects a LibraryVm, shared player, rate-us and download view
 * models, a RecyclerView and an ExoPlayer instance. A subclass calls commonInit once its view
 * exists; that call creates the player and subscribes to the list, autoscroll, prepared-item and
 * rate-us streams. Prepared items become navigation to the player or the game loader, carrying
 * last-clicked position values that subclasses supply. While autoscroll is on, a 40 ms ticker
 * started in onResume nudges the list sideways until onPause disposes it, and layout state saved
 * in onDestroyView is restored on the next list delivery.
 */
package alvovan.kids.learning.games.feature.shared.view

import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.NextActionAfterPlayer
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.Events
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AssignAlbum
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.data.entity.AutoScrollAction
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.rating.viewmodel.RateUsVm
import alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter
import alvovan.kids.learning.games.player.view.createMediaPlayer
import alvovan.kids.learning.games.player.view.playAsset
import alvovan.kids.learning.games.player.view.playResource

abstract class LibraryFragment : ProfilePictureFragment() {
    /**
     * Hook called from the gameCompleted observer right after the rate-us request has been made.
     */
    open fun onGameCompleted() {}

    abstract override val vm: LibraryVm
    /**
     * Read only in onResume; returning false means the autoscroll ticker is never started.
     */
    open val autoscrollEnabled = true
    /**
     * Passed to RateUsVm.requestRateUsDialog each time a game completes.
     */
    open val rateUsScreenAllowed = true

    open val playerVm: PlayerActionsVm by sharedViewModel()

    private val rateUsVm: RateUsVm by sharedViewModel()
    /**
     * Layout manager state saved in onDestroyView and applied once by the next setupList call,
     * which then clears it.
     */
    var parcelable: Parcelable? = null

    var recyclerView: RecyclerView? = null
    private var autoscrollDisposable: Disposable? = null
    private var mediaPlayer: SimpleExoPlayer? = null
    /**
     * An AtomicReference because the LiveData observer writes it on the main thread while
     * Observable.interval reads it on RxJava's computation scheduler.
     */
    private val currentAutoScrollState =
        AtomicReference<AutoScrollAction>(AutoScrollAction.Stop)

    val downloadManagerVm: DownloadManagerVm by sharedViewModel()

    /**
     * Returns "0" when there is no LibrarySectionAdapter or it reports -1. Otherwise the adapter
     * position only acts as a gate: with current position 3, a null lastClickedItemGlobalPosition
     * gives "-3", and a value of 7 gives "7".
     */
    private fun getRelativeGalleryPosition(): String {
        val adapter = view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? LibrarySectionAdapter

        val currentLastSectionPosition = adapter?.getCurrentItemPosition()?.takeIf { it != -1 }
        return currentLastSectionPosition?.let {
            (lastClickedItemGlobalPosition ?: -it).toString()
        } ?: "0"
    }

    /**
     * Uses viewLifecycleOwner, so call it only between onCreateView and onDestroyView. Each call
     * creates a new media player, which onDestroyView releases.
     */
    fun commonInit(recyclerView: RecyclerView, touchZone: View) {
        this.recyclerView = recyclerView
        mediaPlayer = createMediaPlayer(context)
        initPlayerActions(recyclerView)


        vm.itemsList.observe(viewLifecycleOwner, Observer { list ->
            setupList(recyclerView, list)
        })

        vm.autoScrollLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Only the newest state is kept; the ticker in onResume samples it every tick.
                currentAutoScrollState.set(it)
            })


        // AlbumStore and AssignAlbum both open the player with a store pk and an album pk, taken
        // from different fields. Curriculum metadata goes to goToCurriculum, and any other type is
        // ignored.
        vm.preparedItem.observe(viewLifecycleOwner, Observer { data ->
            when (val modelBase = data.modelBase) {
                is AlbumStore -> goToPlayer(modelBase.pk, modelBase.album.pk, data)
                is AssignAlbum -> goToPlayer(
                    modelBase.albumStore.pk,
                    modelBase.albumStore.album.pk,
                    data
                )
                is CurriculumMetadata -> goToCurriculum(modelBase.id)
            }
        })

        rateUsVm.showRateUsDialog.observe(viewLifecycleOwner,Observer { params->
            when(params.action){
                NextActionAfterPlayer.ShowRateUsDialog->{
                    // Falls back to the completed_game_number_1 string when the request carries no
                    // rating reason.
                    findNavController().safeNavigate(MainNavGraphDirections.actionGlobalRateUsKidsFragment()
                        .setRatingReasonResId(params.ratingReason?.reasonNameRes ?: R.string.completed_game_number_1))
                }
                NextActionAfterPlayer.AutoPlay->playerVm.gameClosedWithAutoPlayOn()
                NextActionAfterPlayer.DoNothing->{}
            }
        })

        // Any touch restarts the vm timer. Returning false leaves the touch unconsumed, so it
        // still reaches the views beneath.
        touchZone.setOnTouchListener { _, _ ->
            vm.startTimer()
            return@setOnTouchListener false
        }
    }

    fun reportGameCellTapped(
        galleryType: String,
        relativeCellPositionInGallery: String,
        params: LibraryVm.ClickedItemParams
    ) {
        // A missing author is reported as an empty string, not null.
        val userFullName = params.modelBase?.authorFullName ?: ""
        reportBaseCellTapped(
            "game",
            galleryType,
            relativeCellPositionInGallery,
            userFullName,
            params
        )
    }

    fun reportCurriculumCellTapped(
        galleryType: String,
        relativeCellPositionInGallery: String,
        params: LibraryVm.ClickedItemParams
    ) {
        // Curriculum cells are reported with type "lp" and no username.
        reportBaseCellTapped(
            "lp",
            galleryType,
            relativeCellPositionInGallery,
            null,
            params
        )
    }

    fun reportBaseCellTapped(
        cellType: String,
        galleryType: String,
        relativeCellPositionInGallery: String,
        username: String?,
        params: LibraryVm.ClickedItemParams
    ) {
        // Missing section name and id become empty strings, and a missing position in section
        // becomes "-1".
        val galleryTitle = params.sectionName ?: ""
        val galleryId = params.sectionId ?: ""
        val cell_position_in_gallery = params.positionInSection ?: "-1"
        val this_cell_position_in_set = params.globalPosition.toString()
        val gameTitle = params.modelBase?.getGameName() ?: ""
        val collectionParams = CollectionParams(
            courseId = params.courseId,
            curriculumId = params.curriculumId,
            curriculumName = params.curriculumName,
            courseName = params.courseName
        )

        // Marked "game_downloaded" only when the download progress for the store pk is exactly
        // 100. Without a model the lookup uses key 0L, and every other case yields null.
        val gameAvailability = if (downloadManagerVm.pkToProgressMap.get(params.modelBase?.albumStorePk ?: 0L)?.value == 100) "game_downloaded" else null
        val gameProdId = params.modelBase?.productId?.toString()

        val event = Events.CellTappedEvent(
            galleryTitle,
            galleryId,
            cellType,
            cell_position_in_gallery,
            this_cell_position_in_set,
            "",
            relativeCellPositionInGallery,
            gameTitle,
            username,
            galleryType,
            gameAvailability,
            collectionParams,
            gameProdId
        )
        Tinalytics.track(event)
    }


    /**
     * Does nothing while no player exists, before commonInit or after onDestroyView. Any playback
     * error is logged at debug level and swallowed.
     */
    fun playMedia(url: String) {
        try {
            mediaPlayer?.playResource(url, 1f, false, null, null)
        } catch (e: Throwable) {
            Log.d(logTag, "$e")
        }
    }

    fun playAsset(url: String) {
        try {
            mediaPlayer?.playAsset(url, 1f, false, null, null)
        } catch (e: Throwable) {
            Log.d(logTag, "$e")
        }
    }

    /**
     * The base version only restores saved scroll state, so overrides must call super to keep
     * position across view recreation.
     */
    open fun setupList(recyclerView: RecyclerView, data: LibraryListParams) {
        parcelable?.let {
            recyclerView.layoutManager?.onRestoreInstanceState(it)
            parcelable = null
        }
    }

    override fun onDestroyView() {
        // Must run before recyclerView is nulled; otherwise there is no layout manager left to
        // save from.
        parcelable = recyclerView?.layoutManager?.onSaveInstanceState()
        recyclerView = null
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }

    /**
     * Stop errors are swallowed without logging.
     */
    fun stopPlayer() {
        try {
            mediaPlayer?.stop()
        } catch (e: Throwable) {

        }
    }

    /**
     * Observers tied to the activity outlive this fragment's view, so they are removed before
     * re-adding; otherwise each view recreation would add a duplicate. playNextAction is tied to
     * viewLifecycleOwner instead.
     */
    open fun initPlayerActions(recyclerView: RecyclerView) {
        activity?.let { activity ->
            playerVm.gameDownloadedAction.removeObservers(activity)
            playerVm.gameCompleted.removeObservers(activity)
            playerVm.downloadStartedAction.removeObservers(activity)

            playerVm.downloadStartedAction.observe(activity, Observer { albumPk ->
                downloadStarted(albumPk)
            })
            playerVm.gameDownloadedAction.observe(activity, Observer {
                setupGameDownloadedObserver(it)
            })

            playerVm.playNextAction.observe(viewLifecycleOwner, Observer {
                (recyclerView.adapter as? LibrarySectionAdapter)?.getFirstSuggestion { data ->
                    vm.prepareItem(data, true)
                }
            })
            playerVm.gameCompleted.observe(activity, Observer {
                rateUsVm.requestRateUsDialog(it, rateUsScreenAllowed)
                onGameCompleted()
            })
        }
    }

    /**
     * Sets the centering flag and reposts the existing list tagged with storePk so setupList runs
     * again. postValue delivers it later on the main thread, and nothing happens if the list is
     * still null.
     */
    open fun setupGameDownloadedObserver(storePk: Long) {
        vm.centerOnCurrentItem = true
        vm.itemsList.value?.let { list ->
            vm.itemsList.postValue(LibraryListParams(list.list, storePk))
        }
    }

    open fun downloadStarted(albumPk: Long) {

    }

    /**
     * Default to null. A null global position reaches navigation as the string "null" through
     * toString.
     */
    open val lastClickedItemSectionName: String? = null
    open val lastClickedItemPositionInSection: String? = null
    open val lastClickedItemGlobalPosition: Int? = null

    override fun onResume() {
        super.onResume()
        vm.startTimer()
        vm.fragmentResumed()

        // Disposes any ticker left from an earlier resume so that only one ever runs.
        autoscrollDisposable?.dispose()
        if (autoscrollEnabled) {
            // Scrolls the list back and forth by a few pixels every tick while auto scroll is on
            autoscrollDisposable = Observable.interval(40, TimeUnit.MILLISECONDS)
                .map { currentAutoScrollState.get() }
                .filter { it is AutoScrollAction.Scroll && (recyclerView?.adapter as LibrarySectionAdapter?)?.getContentItemCount() ?: 0 > 5 }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ currentAutoScrollState ->
                    if (currentAutoScrollState is AutoScrollAction.Scroll) {
                        // Each value falls back to -1 when the view is gone.
                        val scrollExtent = recyclerView?.computeHorizontalScrollExtent() ?: -1
                        val scrollOffset = recyclerView?.computeHorizontalScrollOffset() ?: -1
                        val scrollRange = recyclerView?.computeHorizontalScrollRange() ?: -1
                        val step = when (currentAutoScrollState.direction) {
                            AutoScrollAction.Direction.TO_RIGHT -> {
                                // The right end is reached when offset plus extent equals range,
                                // for example offset 600, extent 400 and range 1000. This tick
                                // still moves 2 px right, and the new direction arrives later
                                // through autoScrollLiveData.
                                if (scrollRange == scrollOffset + scrollExtent) {
                                    vm.changeScrollDirection(AutoScrollAction.Direction.TO_LEFT)
                                }
                                2
                            }
                            AutoScrollAction.Direction.TO_LEFT -> {
                                // Offset 0 means the left edge is reached, so the direction is
                                // flipped to the right.
                                if (scrollOffset == 0) {
                                    vm.changeScrollDirection(AutoScrollAction.Direction.TO_RIGHT)
                                }
                                -2
                            }
                        }
                        // 2 px every 40 ms is about 50 px per second.
                        recyclerView?.scrollBy(step, 0)
                    }
                }, { e ->
                    Log.e(logTag, "SOMETHING_WRONG")
                })
        }
    }

    /**
     * Stops the vm timer and the ticker; onResume restarts both.
     */
    override fun onPause() {
        vm.stopTimer()
        autoscrollDisposable?.dispose()
        super.onPause()
    }

    protected fun goToPlayer(
        storePk: Long,
        albumPk: Long,
        params: LibraryVm.PreparedItemParams
    ) {
        // Locally present content opens the player directly, and anything else opens the game
        // loader. Both receive the same arguments.
        val action = when (val existsLocally = params.existsLocally) {
            true -> MainNavGraphDirections.actionGlobalPlayerFragment()
                .setSTOREPK(storePk)
                .setALBUMID(albumPk)
                .setEXISTSLOCALLY(existsLocally)
                .setCourseId(params.courseId?.toString())
                .setCurriculumId(params.curriculumId?.toString())
                .setCurriculumName(params.curriculumName)
                .setCourseName(params.courseName)
                .setMinScore(params.minScore)
                .setSECTIONNAME(lastClickedItemSectionName)
                .setCELLPOSITIONINGALLERY(lastClickedItemGlobalPosition.toString())
                .setRELATIVECELLPOSITIONINGALLERY(getRelativeGalleryPosition())
                .setCELLPOSITIONINSECTION(lastClickedItemPositionInSection)
            false -> MainNavGraphDirections.actionGlobalGameLoaderFragment()
                .setSTOREPK(storePk)
                .setALBUMID(albumPk)
                .setEXISTSLOCALLY(existsLocally)
                .setCourseId(params.courseId?.toString())
                .setCurriculumId(params.curriculumId?.toString())
                .setCurriculumName(params.curriculumName)
                .setMinScore(params.minScore)
                .setCourseName(params.courseName)
                .setSECTIONNAME(lastClickedItemSectionName)
                .setCELLPOSITIONINGALLERY(lastClickedItemGlobalPosition.toString())
                .setRELATIVECELLPOSITIONINGALLERY(getRelativeGalleryPosition())
                .setCELLPOSITIONINSECTION(lastClickedItemPositionInSection)
        }
        // Uses safeNavigate rather than a plain navigate call.
        findNavController().safeNavigate(action)
    }

    /**
     * Empty by default; subclasses override it to handle curriculum items.
     */
    open fun goToCurriculum(curriculumId: Long) {
    }

}
