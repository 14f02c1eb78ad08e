/*
 * Shows the sectioned game library screen with a drawer side menu that opens from the end side. It
 * forwards UI events to TtkListVm and reacts to that view model's LiveData. onCreate copies the
 * navigation arguments (store pk and album hash) into fields. onViewCreated uses them once to
 * start a download and then clears them. onCreateView builds the binding, wires the drawer and
 * side menu, then init attaches the section adapter and all observers. As the visible list
 * position changes, the current section drives the title, the section audio and the background. On
 * the first non-empty load, setupList seeds the view model's last-clicked fields from the first
 * item.
 */
package alvovan.kids.learning.games.feature.ttk.list

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AssignAlbum
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.views.CustomProgressBar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentTtkListBinding
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm
import alvovan.kids.learning.games.feature.parental_gate.ProfileConstructionDialog
import alvovan.kids.learning.games.feature.shared.view.LibraryFragment
import alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter.TtkSection
import alvovan.kids.learning.games.feature.ttk.sidemenu.SideMenuListener
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuView
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm

class TtkListFragment : LibraryFragment(), DrawerLayout.DrawerListener, SideMenuListener {

    override val vm: TtkListVm by viewModel()
    override val logTag: String = TtkListFragment::class.java.simpleName
    /**
     * The section whose audio was last started. The visible-position observer compares against it
     * so audio restarts only when scrolling crosses into a different section.
     */
    private var oldSection: TtkSection? = null
    private val onboardingVm: OnboardingVm by sharedViewModel()
    private var spinner: CustomProgressBar? = null
    /**
     * Zero means no store download is pending. It is reset after use so that a recreated view,
     * which does not rerun onCreate, does not download again.
     */
    private var storePk: Long = 0
    private val args: TtkListFragmentArgs by navArgs()
    /**
     * An empty string means no album download is pending. It is cleared after use, like storePk.
     */
    private var albumHash = ""
    private var sideMenuView: TtkSideMenuView? = null
    private var drawerLayout: DrawerLayout? = null

    /**
     * Does nothing once the view is destroyed, because onDestroyView nulls sideMenuView.
     */
    override val updatePicture: (String) -> Unit = {
        sideMenuView?.setProfilePicture(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storePk = args.storePk
        args.albumHash?.let { hash -> albumHash = hash }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        remoteLogger.identifyScreen("ttk_screen")
        val binding = FragmentTtkListBinding.inflate(inflater)
        spinner = binding.spinner
        initSideMenu(binding)
        init(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The call reads args.storePk directly. That equals the field, because onCreate copied it;
        // the field only marks whether the download is still pending.
        if (storePk != 0L) {
            vm.downloadAlbumStoreAndStart(args.storePk)
            storePk = 0
        }
        if (albumHash != "") {
            args.albumHash?.let { vm.downloadAlbumStoreAndStart(it) }
            albumHash = ""
        }
        vm.checkMarketingConsentStatus()
    }

    override fun initPlayerActions(recyclerView: RecyclerView) {
        super.initPlayerActions(recyclerView)
        activity?.let {
            // The observer is bound to the activity, which outlives this view. Removing the
            // activity's observers first keeps each view recreation from stacking another one.
            // Note that this also drops any other observer registered with the activity on this
            // LiveData.
            playerVm.isPlayerRanAction.removeObservers(it)
            playerVm.isPlayerRanAction.observe(it) { isRan ->
                if (!isRan) {
                    vm.disposeNewGameList()
                }
            }
        }
    }

    override fun setupGameDownloadedObserver(storePk: Long) {
        super.setupGameDownloadedObserver(storePk)
        // Runs after the base setup and reloads the list with suggestions, passing the store pk as
        // a string.
        vm.loadGameListWithSuggestions(storePk.toString())
    }

    private fun initSideMenu(binding: FragmentTtkListBinding) {
        // Koin scopes this view model to the fragment, so it is reused across view recreations
        // while the fragment lives.
        val sideMenuVm: TtkSideMenuVm by viewModel()
        binding.sideMenuView.setViewModel(sideMenuVm, viewLifecycleOwner)
        binding.sideMenuVm = sideMenuVm
        sideMenuView = binding.sideMenuView
        sideMenuView?.setListener(this)
        drawerLayout = binding.drawerLayout
        // Locked closed, so the user cannot swipe the drawer open. It opens only through
        // setDrawerState.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerLayout?.addDrawerListener(this)
        binding.navView.setupWithNavController(findNavController())
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    /**
     * The view model's timer is paused while the drawer is open and resumed in onDrawerClosed.
     */
    override fun onDrawerOpened(drawerView: View) {
        sideMenuView?.open()
        vm.stopTimer()
    }

    override fun onDrawerClosed(drawerView: View) {
        sideMenuView?.close()
        vm.startTimer()
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun changeProfilePictureClicked() {
        changeParentPicture()
    }

    override fun ageLanguageClicked() {
        onboardingVm.changeExistingAgeAndLanguage = true
        findNavController().safeNavigate(TtkListFragmentDirections.actionGlobalAgeLanguageFragment())
    }

    override fun logoutClicked() {
        findNavController().safeNavigate(TtkListFragmentDirections.actionGlobalLoginFragment())
    }

    override fun profileClicked() {
        activity?.supportFragmentManager?.let {
            // After the dialog completes, search opens with the current account's full name as the
            // term. A null name or account gives a search with no term.
            ProfileConstructionDialog.newInstance {
                navigateToSearch(
                    LoginManager.getInstance().currentAccount?.fullName
                )
            }.show(
                it,
                "dialog"
            )
        }
    }

    override fun setDrawerState(isOpened: Boolean) {
        if (isOpened) {
            // Gravity.END targets the drawer on the end side; the start side is never opened here.
            drawerLayout?.openDrawer(Gravity.END)
        } else {
            drawerLayout?.closeDrawer(Gravity.END)
        }
    }

    private fun init(binding: FragmentTtkListBinding) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm
        binding.adapter = LibrarySectionAdapter(
            adapterVm = vm,
            downloadManagerVm = downloadManagerVm,
            lifecycleOwner = viewLifecycleOwner,
            ttkSeenListener = { gameList ->
                for (suggestedGame in gameList) {
                    // Each suggested game in the reported list is saved as seen, one call per
                    // game.
                    vm.saveSeenGame(suggestedGame)
                }
            }
        )
        commonInit(binding.recyclerView, binding.touchZone)
        vm.viewAppeared()
        vm.clickedItem.observe(viewLifecycleOwner) {
            val lastPosition = vm.lastClickedItemGlobalPosition
                ?: (0 - (it.globalPosition ?: 0))
            vm.lastClickedItemPositionInSection = it.positionInSection.orEmpty()
            vm.lastClickedItemSectionId = it.sectionId.orEmpty()
            vm.lastClickedItemGlobalPosition = it.globalPosition
            vm.lastClickedItemSectionName = it.sectionName.orEmpty()
            // The item is prepared only after the last-clicked fields are updated, so prepareItem
            // sees the current click.
            vm.prepareItem(it.modelBase, true)
            reportGameCellTapped("market", lastPosition.toString(), it)
        }
        binding.titleText.addTextChangedListener(titleTextWatcher(binding))

        vm.buttonsVisible.observe(viewLifecycleOwner, buttonsVisibleObserver(binding))

        binding.playButton.setOnClickListener(playClickListener(this, binding))
        vm.navigateToCurriculum.observe(viewLifecycleOwner) {
            // Uses the same fallback as item clicks, but does not update the last-clicked fields.
            val lastPosition = vm.lastClickedItemGlobalPosition
                ?: (0 - (it.globalPosition ?: 0))
            reportCurriculumCellTapped("market", lastPosition.toString(), it)
            // Navigation happens only when the item carries a curriculum id.
            it.curriculumId?.let { id -> goToCurriculum(id) }
        }

        vm.showMarketingConsentDialog.observe(
            viewLifecycleOwner,
            marketingConsentObserver(this)
        )

        binding.titleText.setOnClickListener(titleClickListener(this, binding))

        binding.searchButton.setOnClickListener {
            navigateToSearch()
        }

        binding.connectButton.setOnClickListener {
            logoutClicked()
        }

        downloadManagerVm.clearAnimationIfNotDownloading()

        vm.startDownload.observe(viewLifecycleOwner, startDownloadObserver(this, binding))

        downloadManagerVm.menuButtonAnimating.observe(
            viewLifecycleOwner,
            menuAnimatingObserver(binding)
        )

        vm.spinnerVisible.observe(viewLifecycleOwner) {
            // Every spinner visibility change restarts the timer before the new mode is applied.
            vm.startTimer()
            setSpinnerMode(it)
        }

        vm.onboardingRequest.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(TtkListFragmentDirections.actionGlobalLoginFragment())
        }

        vm.navigate.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(it)
        }

        vm.visiblePosition.observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as? LibrarySectionAdapter)?.let { adapter ->
                if (adapter.sectionCount == 0) {
                    // With no sections, getSectionForPosition has nothing to return, so the update
                    // is skipped entirely.
                    return@observe
                }
                vm.scrollEvent.onNext(it)
                // The cast throws if the adapter returns any section type other than TtkSection.
                val section = adapter.getSectionForPosition(it) as TtkSection
                vm.sectionName.postValue(section.title)
                if (oldSection != section) {
                    oldSection = section
                    // The current audio is stopped before the new section's audio is emitted, so
                    // two section tracks never overlap.
                    stopPlayer()
                    vm.audioSubject.onNext(section.audio.orEmpty())
                }
                // Backgrounds cycle through nine drawables by section index
                vm.sectionResourceBg.postValue(
                    when (adapter.getSectionPosition(section) % 9) {
                        // Section index 10 gives 10 % 9 = 1, which selects bg_ttk_list_2. Indexes
                        // 0, 9, 18 and so on fall to the else branch and bg_ttk_list_1.
                        1 -> R.drawable.bg_ttk_list_2
                        2 -> R.drawable.bg_ttk_list_3
                        3 -> R.drawable.bg_ttk_list_4
                        4 -> R.drawable.bg_ttk_list_5
                        5 -> R.drawable.bg_ttk_list_6
                        6 -> R.drawable.bg_ttk_list_7
                        7 -> R.drawable.bg_ttk_list_8
                        8 -> R.drawable.bg_ttk_list_9
                        else -> R.drawable.bg_ttk_list_1
                    }
                )
            }
        }

        vm.sectionAudio.observe(viewLifecycleOwner) {
            playMedia(it)
        }

        vm.stopSectionAudio.observe(viewLifecycleOwner) {
            stopPlayer()
        }

        playerVm.playedGameAction.observe(viewLifecycleOwner) {
            vm.savePlayedGame(it)
        }
    }

    override fun goToCurriculum(curriculumId: Long) {
        // The spinner is shown before navigating, so it covers the transition.
        setSpinnerMode(SpinnerModeParams(SpinnerMode.Visible))
        findNavController().safeNavigate(
            TtkListFragmentDirections.actionTtkListFragmentToCurriculumFragment().setCurriculumId(
                curriculumId
            )
        )
    }

    private fun navigateToSearch(searchTerm: String? = null) {
        activity?.let {
            // Drops the download and play-next observers registered with the activity, so they no
            // longer reach this screen once it is left.
            playerVm.gameDownloadedAction.removeObservers(it)
            playerVm.playNextAction.removeObservers(it)
        }
        findNavController().safeNavigate(
            TtkListFragmentDirections.actionTtkListFragmentToSearchFragment()
                .setSearchTerm(searchTerm)
        )
    }

    /**
     * Same observer cleanup as navigateToSearch, then opens the category list for the given index.
     */
    fun navigateToCategory(categoryId: Int) {
        activity?.let {
            playerVm.gameDownloadedAction.removeObservers(it)
            playerVm.playNextAction.removeObservers(it)
        }
        findNavController().safeNavigate(
            TtkListFragmentDirections.actionTtkListFragmentToCategoryListFragment()
                .setCATEGORYINDEX(categoryId)
        )
    }

    override fun setSpinnerMode(params: SpinnerModeParams) {
        // Raised above its siblings so the list does not hide it. Overlaying and plain modes
        // behave the same here.
        spinner?.bringToFront()
        when (params.mode) {
            SpinnerMode.Visible, SpinnerMode.VisibleOverlaying -> spinner?.show()
            SpinnerMode.Gone, SpinnerMode.GoneOverlaying -> spinner?.hide()
        }
    }

    /**
     * Open the Play Offline Screen from the side menu.
     */
    override fun playOfflineClicked() {
        // The newly downloaded counter is reset before the offline screen opens.
        downloadManagerVm.resetNewlyDownloadedGamesCounter()
        findNavController().safeNavigate(TtkListFragmentDirections.actionTtkListFragmentToPlayOfflineFragment())
    }

    override fun onDestroyView() {
        // Listeners and references are cleared before super so the side menu and drawer do not
        // keep calling, or holding, this fragment after its view is gone.
        sideMenuView?.setListener(null)
        sideMenuView?.destroyView()
        sideMenuView = null
        drawerLayout?.removeDrawerListener(this)
        drawerLayout = null
        super.onDestroyView()
    }

    override fun setupList(recyclerView: RecyclerView, data: LibraryListParams) {
        super.setupList(recyclerView, data)
        // Progress tracking for new library games is registered before the adapter receives the
        // list.
        downloadManagerVm.addProgressLiveDataForNewLibraryGames(data)
        (recyclerView.adapter as? LibrarySectionAdapter)?.let {
            it.setList(data)
            // Returning on an empty list leaves firstTime true, so seeding happens on the next
            // non-empty list.
            if (data.list.isEmpty()) return
            if (vm.firstTime) {
                // Position 0 is the first section. Its items[0] is read below, which assumes that
                // section is not empty.
                val section = it.getSectionForPosition(0) as TtkSection
                vm.updateVisibleItemPosition(0)
                // An AssignAlbum is unwrapped to its album store. AlbumStore and
                // CurriculumMetadata items are kept as they are. Any other type becomes a new
                // empty ModelBase.
                vm.lastClickedModelBase = (
                    when (section.items[0]) {
                        is AlbumStore -> section.items[0]
                        is AssignAlbum -> (section.items[0] as AssignAlbum).albumStore
                        is CurriculumMetadata -> section.items[0]
                        else -> ModelBase()
                    }
                )
                vm.lastClickedItemSectionId = section.id
                // Stored as the string "0" because this field holds strings, as the click
                // observer's orEmpty values show.
                vm.lastClickedItemPositionInSection = "0"
                vm.lastClickedItemSectionName = section.title
                vm.lastClickedItemGlobalPosition = 0
                // Cleared last, so the seeding runs only once per view model.
                vm.firstTime = false
            }
        }
    }
}
