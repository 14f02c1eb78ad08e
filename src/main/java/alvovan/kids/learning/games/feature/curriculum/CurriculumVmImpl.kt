/*
 * Loads a curriculum, flattens its courses into one ordered list of units, and locks every unit
 * past an unlock pointer. It then posts one row per course to the list while showing and hiding a
 * spinner. The curriculum, the flattened units and the pointer are set in getGames and read later
 * by showList, startGame, gameCompleted and the analytics helpers, so those do little until a load
 * succeeds. startGame records the open game, and gameCompleted moves the pointer on only when that
 * game is the last unlocked one. Clicks from section "0" reuse the last real section seen.
 */
package alvovan.kids.learning.games.feature.curriculum

import android.graphics.Color

import com.alvovan.lib.data.entity.Course
import com.alvovan.lib.data.entity.Curriculum
import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.data.entity.Unit
import com.alvovan.lib.data.entity.UnitStatus
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.ModelBase

import alvovan.kids.learning.games.feature.curriculum.usecase.GetCurriculumUseCase
import alvovan.kids.learning.games.feature.curriculum.usecase.UnlockCurriculumGameUseCase
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.StoreAlbumsUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

class CurriculumVmImpl(
    private val getCurriculumUseCase: GetCurriculumUseCase, private val storeAlbumsUseCase: StoreAlbumsUseCase,
    private val getStoredOfferPageDestinationUseCase: GetStoredOfferPageDestinationUseCase,
    private val isLastSlideLocallyExistUseCase: IsLastSlideLocallyExistUseCase,
    private val unlockCurriculumGameUseCase: UnlockCurriculumGameUseCase, private val remoteLogger: RemoteLogger
) : CurriculumVm() {
    private var curriculum: Curriculum? = null
    private var units: List<Unit> = emptyList()
    private var lastUnlockedUnit: Unit? = null
    /**
     * Index into units of the last unlocked unit; units at higher indexes are locked, and it stays
     * -1 when the curriculum has no units.
     */
    private var lastUnlockedAlbumIndex: Int = 0
    /**
     * Set once the first scroll to the last unlocked unit has been posted, so later showList calls
     * don't scroll again.
     */
    private var displayedFirstTime: Boolean = false
    /**
     * The game passed to startGame, kept so gameCompleted can check it against the last unlocked
     * unit.
     */
    private var currentlyOpenGame: AlbumStore?=null
    /**
     * Stays empty until a click with a section other than "0" arrives.
     */
    private var lastSectionId: String = ""
    private var lastPositionInSection: String = ""


    /**
     * Shows the spinner only while no list has been posted yet, so returning to a loaded screen
     * does not flash it.
     */
    override fun viewAppeared() {
        if (itemsList.value == null) spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
    }

    /**
     * On success, a cover image is posted as the background; without one, an empty signal asks the
     * view to start with no background.
     */
    override fun getGames(curriculumId: Long) {
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        subscribeDisposing(getCurriculumUseCase.execute(curriculumId), onSuccess = {
            val imageRes = it.coverImage
            if (imageRes != null) backgroundResource.postValue(imageRes) else startWithoutBackground.postValue(Any())
            curriculum = it
            units = it.courses.flatMap { course ->
                course.units
            }
            // The first played or opened unit is the last unlocked one; every unit after it is closed
            lastUnlockedAlbumIndex =
                units.indexOfFirst { u -> UnitStatus.deserialize(u.status) == UnitStatus.Played || UnitStatus.deserialize(u.status) == UnitStatus.Opened }
            if (lastUnlockedAlbumIndex == -1) {
                // With no played or opened unit, the pointer goes to the last unit, so nothing is
                // closed; for 5 units it becomes 4. With no units it stays -1.
                lastUnlockedAlbumIndex = units.size - 1
            }
            units.forEachIndexed { index, unit ->
                if (index > lastUnlockedAlbumIndex) {
                    // Changes the status on the fetched unit objects themselves.
                    unit.status = UnitStatus.Closed.value
                }
            }
            lastUnlockedUnit = units.getOrNull(lastUnlockedAlbumIndex)
            val unitIndexById = units.withIndex()
                .associate { (index, unit) -> unit.id to index }
            val list = it.courses.map { course ->
                val typeId = course.units.getOrNull(0)?.typeID?.toInt() ?: 0
                // A course's row type comes from its first unit; an empty course gets 0 and an
                // empty title.
                val typeDescription = course.units.getOrNull(0)?.type ?: ""
                TtkRow(
                    list = course.units.map { unit ->
                        unit.albumStore.apply {
                            // Locked when the unit's flat index is past the pointer: with the
                            // pointer at 2, index 3 is locked and index 2 is not. A unit missing
                            // from the map falls back to the pointer and counts as unlocked; with
                            // duplicate ids, the map holds the last index.
                            isLocked = (lastUnlockedAlbumIndex < (unitIndexById[unit.id] ?: lastUnlockedAlbumIndex))
                            // A null or empty colour gives Color.RED without parsing.
                            curriculumColor = try {
                                course.curriculumBlockedColor?.takeIf { color -> color.isNotEmpty() }
                                    ?.let { color -> Color.parseColor(color) }
                                    ?: Color.RED
                            } catch (e: IllegalArgumentException) {
                                // Color.parseColor throws IllegalArgumentException for text it
                                // cannot read; the bad value is logged with the course id and red
                                // is used instead.
                                remoteLogger.e(
                                    CurriculumVmImpl::class.java.name,
                                    "TT course wrong curriculumBlockedColor: ${e.message}; Course: ${course.id}"
                                )
                                Color.RED
                            }
                        }
                    },
                    title = course.title,
                    code = null,
                    typeId = typeId,
                    typeTitle = typeDescription,
                    sectionPositionId = course.id.toInt()
                )
            }
            itemsList.postValue(LibraryListParams(list, selectedGamePk = lastUnlockedUnit?.albumStore?.albumPk ?: 0L))
            subscribeDisposing(
                storeAlbumsUseCase.execute(list),
                onSuccess = { },
                onError = { }
            )
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        }, onError = {
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        })
    }

    /**
     * If called before a load succeeds, lastUnlockedUnit is null and the flag stays false, so a
     * later call can still scroll.
     */
    override fun showList() {
        if (displayedFirstTime) return
        lastUnlockedUnit?.let {
            displayedFirstTime = true
            scrollToItem.postValue(it.albumStore?.albumPk)
        }
    }

    /**
     * Any missing piece of state ends the call with nothing changed.
     */
    override fun gameCompleted() {
        val curriculum = curriculum ?: return
        val game = currentlyOpenGame ?: return
        val lastUnlockedAlbum = lastUnlockedUnit?.albumStore ?: return
        // Finishing a game that is not the last unlocked one changes nothing, and
        // currentlyOpenGame is kept.
        if (lastUnlockedAlbum.pk!=game.pk)return
        currentlyOpenGame = null
        lastUnlockedUnit?.let {
            subscribeDisposing(
                unlockCurriculumGameUseCase
                    .execute(UnlockCurriculumGameUseCase.Params(curriculum.id, it))
            )
        }
        // Only the local pointer moves: from 2 it goes to 3, and lastUnlockedUnit becomes
        // units[3], or null past the end.
        lastUnlockedAlbumIndex++
        lastUnlockedUnit = units.getOrNull(lastUnlockedAlbumIndex)
    }

    override fun itemClick(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?
    ) {
        // Section "0" is sent with the stored section and position instead; both are empty until a
        // click from another section has been handled.
        if (sectionId == "0") {
            super.itemClick(modelBase, lastSectionId, lastPositionInSection, globalPosition, sectionName)
        } else {
            super.itemClick(modelBase, sectionId, positionInSection, globalPosition, sectionName)
            // A null section or position is stored as an empty string.
            lastSectionId = sectionId ?: ""
            lastPositionInSection = positionInSection ?: ""
        }
    }

    override fun startGame(albumStore: AlbumStore) {
        // Stored before anything else so gameCompleted can match it even if the readiness check is
        // still running.
        currentlyOpenGame=albumStore
        // The course is the first one holding a unit whose id equals the album store's pk; it is
        // null if nothing is loaded or nothing matches.
        val selectedCourse =
            curriculum?.courses?.firstOrNull { course -> course.units.any { unit -> unit.id == albumStore.pk } }
        reportLPFirstPlayed(curriculum, selectedCourse, albumStore)
        reportCourseFirstPlayed(curriculum, selectedCourse, albumStore)
        // The two branches post the same item and differ only in the boolean: true on success,
        // false on error.
        subscribeDisposing(
            isLastSlideLocallyExistUseCase.execute(IsLastSlideLocallyExistUseCase.Params(albumStore.album.pk)),
            onSuccess = {
                preparedItem.postValue(
                    LibraryVm.PreparedItemParams(
                        albumStore,
                        true,
                        selectedCourse?.id,
                        curriculum?.id,
                        courseName = selectedCourse?.title,
                        curriculumName = curriculum?.title
                    )
                )
            },
            onError = {
                preparedItem.postValue(
                    LibraryVm.PreparedItemParams(
                        albumStore,
                        false,
                        selectedCourse?.id,
                        curriculum?.id,
                        courseName = selectedCourse?.title,
                        curriculumName = curriculum?.title
                    )
                )
            }
        )
    }

    /**
     * Uses the same course lookup as startGame; every field is null while no curriculum is loaded.
     */
    override fun getCollectionParams(albumStore: AlbumStore): CollectionParams {
        val selectedCourse =
            curriculum?.courses?.firstOrNull { course -> course.units.any { unit -> unit.id == albumStore.pk } }
        return CollectionParams(
            courseId = selectedCourse?.id,
            courseName = selectedCourse?.title,
            curriculumId = curriculum?.id,
            curriculumName = curriculum?.title,
        )
    }

    private fun reportLPFirstPlayed(curriculum: Curriculum?, course: Course?, game: AlbumStore) {
        if (curriculum == null) return
        course ?: return
        // The event is sent only while the stored flag for this curriculum is unset. Its index is
        // the game's position in the flattened units, or -1.
        if (!SharedPrefManager.getInstance().isCurriculumSet(curriculum.id)) {
            Tinalytics.track(
                CurriculumEvents.LPFirstPlayed(
                    !game.isFree,
                    units.indexOfFirst { u -> u.id == game.pk },
                    course.title, course.id, game.pk, game.gameName,
                    curriculum.title, curriculum.id
                )
            )
        }
        // Runs on every game start with a matching course, not only on the first one, unlike the
        // course counter below.
        SharedPrefManager.getInstance().incrementCurriculumValue(curriculum.id)
    }

    private fun reportCourseFirstPlayed(curriculum: Curriculum?, course: Course?, game: AlbumStore) {
        if (curriculum == null) return
        course ?: return
        // The course event and its counter run together, so each course is reported once as long
        // as isCourseSet reflects the increment.
        if (!SharedPrefManager.getInstance().isCourseSet(course.id)) {
            Tinalytics.track(
                CurriculumEvents.CourseFirstPlayed(
                    !game.isFree,
                    units.indexOfFirst { u -> u.id == game.pk },
                    course.title, course.id, game.pk, game.gameName,
                    curriculum.title, curriculum.id
                )
            )
            SharedPrefManager.getInstance().incrementCourseValue(course.id)
        }
    }

    override fun getClickedItemParams(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?
    ): LibraryVm.ClickedItemParams {
        return super.getClickedItemParams(modelBase, sectionId, positionInSection, globalPosition, sectionName)
            .apply {
                // The section id is read as the course id; text that is not a number gives null.
                courseId = sectionId?.toLongOrNull()
                courseName = sectionName
                curriculumId = curriculum?.id
                curriculumName = curriculum?.title
            }
    }

    /**
     * On success the stored destination and the callback go to navigateToOfferDestination; on
     * error nothing is done.
     */
    override fun verifyPremiumUser(onPremiumUserIdentified: () -> kotlin.Unit) {
        subscribeDisposing(
            getStoredOfferPageDestinationUseCase.execute(), onSuccess = {
                navigateToOfferDestination(it, onPremiumUserIdentified)
            },
            onError = { }
        )
    }

    override fun lockedGameClicked() {
        playLockedSound.postValue(Any())
    }

    /**
     * Forwards the visible position to observers unchanged.
     */
    override fun updateVisibleItemPosition(position: Int) {
        visiblePosition.postValue(position)
    }
}
