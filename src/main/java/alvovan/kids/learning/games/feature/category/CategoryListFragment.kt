/*
 * Shows one library category as a scrolling grid, with a tappable title that opens a category
 * picker popup and a side menu drawer on the end edge. onCreateView wires the side menu first and
 * then init, which binds CategoryListVm and registers LiveData observers for categories, taps,
 * downloads, navigation and spinner state. The first category comes from the CATEGORY_INDEX
 * argument, and only while the view model has no item list yet; after that the popup chooses it.
 * The view model's timer is stopped while the drawer or the picker is open and restarted when they
 * close. View fields and listeners are released in onDestroyView.
 */
package alvovan.kids.learning.games.feature.category

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.extensions.shake
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.views.CustomProgressBar
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentCategoryListBinding
import alvovan.kids.learning.games.feature.core.PopupUtils
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.offline.view.animateDownloadPath
import alvovan.kids.learning.games.feature.offline.view.getAbsolutePosition
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm
import alvovan.kids.learning.games.feature.parental_gate.ProfileConstructionDialog
import alvovan.kids.learning.games.feature.shared.view.LibraryFragment
import alvovan.kids.learning.games.feature.ttk.list.CategoryRecyclerPopupAdapter
import alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter
import alvovan.kids.learning.games.feature.ttk.sidemenu.SideMenuListener
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuView
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm

/**
 * Implements DrawerListener so that opening and closing the drawer can pause and resume the view
 * model's timer.
 */
class CategoryListFragment : LibraryFragment(), DrawerLayout.DrawerListener {

    /**
     * Lazy, so it is first resolved by the viewAppeared call in onCreateView.
     */
    override val vm: CategoryListVm by lazy { getViewModel() }
    override val logTag: String
        get() = CategoryListFragment::class.java.simpleName

    /**
     * Forwards new pictures to the side menu, and does nothing while sideMenuView is null, before
     * initSideMenu runs or after onDestroyView.
     */
    override val updatePicture: (String) -> Unit = { sideMenuView?.setProfilePicture(it) }

    /**
     * Obtained with getSharedViewModel, so its state outlives this fragment; ageLanguageClicked
     * sets a flag on it before leaving this screen.
     */
    private val onboardingVm: OnboardingVm by lazy { getSharedViewModel() }

    /**
     * These three view fields are set while the view is built and nulled in onDestroyView, so the
     * fragment keeps no views after its view is gone.
     */
    private var sideMenuView: TtkSideMenuView? = null

    private var progressBar: CustomProgressBar? = null

    private var drawerLayout: DrawerLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentCategoryListBinding.inflate(inflater)
        vm.viewAppeared()
        remoteLogger.identifyScreen("category_screen")
        initSideMenu(binding)
        init(binding)
        return binding.root
    }

    private fun initSideMenu(binding: FragmentCategoryListBinding) {
        // Local lazy delegate that is resolved on the very next line, scoped to this fragment by
        // getViewModel.
        val sideMenuVm: TtkSideMenuVm by lazy { getViewModel() }
        binding.sideMenuVm = sideMenuVm
        binding.sideMenuView.setViewModel(sideMenuVm, viewLifecycleOwner)

        sideMenuView = binding.sideMenuView
        sideMenuView?.setListener(object : SideMenuListener {
            override fun setSpinnerMode(params: SpinnerModeParams) = this@CategoryListFragment.setSpinnerMode(params)

            override fun ageLanguageClicked() {
                // The flag is set before navigating so it is already in place when the age and
                // language screen opens.
                onboardingVm.changeExistingAgeAndLanguage = true
                findNavController().safeNavigate(CategoryListFragmentDirections.actionGlobalAgeLanguageFragment())
            }

            override fun logoutClicked() {
                findNavController().safeNavigate(CategoryListFragmentDirections.actionGlobalLoginFragment())
            }

            override fun profileClicked() {
                // The dialog is shown only while attached to an activity; its callback opens
                // search with the current account's full name, or with no term when there is no
                // account or name.
                activity?.supportFragmentManager?.let {
                    val dialog = ProfileConstructionDialog.newInstance {
                        val account = LoginManager.getInstance().currentAccount
                        val name = account?.fullName
                        navigateToSearch(name)
                    }
                    dialog.show(it, "dialog")
                }
            }

            override fun changeProfilePictureClicked() = changeParentPicture()

            override fun playOfflineClicked() {
                // Clears the newly downloaded counter before opening the offline screen.
                downloadManagerVm.resetNewlyDownloadedGamesCounter()

                findNavController().safeNavigate(CategoryListFragmentDirections.actionCategoryListFragmentToPlayOfflineFragment())
            }

            override fun setDrawerState(isOpened: Boolean) {
                if (isOpened)
                    drawerLayout?.openDrawer(Gravity.END)
                else
                    drawerLayout?.closeDrawer(Gravity.END)
            }
        })

        drawerLayout = binding.drawerLayout
        // Locked closed, so swiping cannot open the drawer; it opens only through setDrawerState
        // above.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Routes open and close callbacks to onDrawerOpened and onDrawerClosed; removed again in
        // onDestroyView.
        drawerLayout?.addDrawerListener(this)

        binding.navView.setupWithNavController(findNavController())
    }

    private fun init(binding: FragmentCategoryListBinding) {
        // Needed so the binding's LiveData expressions follow the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm
        binding.adapter = LibrarySectionAdapter(vm, downloadManagerVm, viewLifecycleOwner)
        progressBar = binding.spinner

        commonInit(binding.recyclerView, binding.touchZone)

        vm.categoriesLiveData.observe(viewLifecycleOwner, Observer { categories ->
            if (vm.itemsList.value == null) {
                val arg = arguments?.getInt("CATEGORY_INDEX", 0) ?: 0
                val category = categories?.filter { it.id == arg }?.getOrNull(0)
                if (category != null) {
                    vm.setTitle(category.title)
                    vm.setCategory(category.id)
                } else vm.setTitle("")
            }
        })

        vm.buttonsVisible.observe(viewLifecycleOwner, Observer { visible ->
            binding.playButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            binding.menuButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        })

        vm.titleLiveData.observe(viewLifecycleOwner, Observer { title ->
            binding.titleText.text = title
        })

        vm.clickedItem.observe(viewLifecycleOwner, Observer<LibraryVm.ClickedItemParams> { params ->
            vm.prepareItem(params.modelBase, true)
            reportGameCellTapped("category", params.globalPosition.toString(), params)
        })

        // This resets any leftover download animation before observing new downloads, for example
        // when the binding is recreated.
        downloadManagerVm.clearAnimationIfNotDownloading()
        // Starts the download, then animates from the tapped icon to the menu button inside the
        // container; when the animation ends, the animation state is cleared unless a download is
        // still running.
        vm.startDownload.observe(viewLifecycleOwner, Observer<LibraryVm.DownloadStartingParams> { params ->
            downloadManagerVm.download(params.albumStore, params.collection)
            val start = params.iconPosition
            val end = binding.menuButton.getAbsolutePosition()
            animateDownloadPath(start, end, binding.container) { downloadManagerVm.clearAnimationIfNotDownloading() }
        })

        // While downloading, the placeholder is swapped for a button that loops
        // download_cycle.json forever.
        downloadManagerVm.menuButtonAnimating.observe(viewLifecycleOwner, Observer { animating ->
            if (animating) {
                binding.menuButtonReal.visibility = View.VISIBLE
                binding.placeholderhamburger.visibility = View.INVISIBLE
                binding.menuButtonReal.setAnimation("download_cycle.json")
                binding.menuButtonReal.repeatCount = Animation.INFINITE
                binding.menuButtonReal.playAnimation()
            } else {
                // The placeholder is hidden only while animating, so this detects the change from
                // animating to idle; the menu button shakes once at that change and not on a first
                // false value.
                val wasAnimating = binding.placeholderhamburger.visibility != View.VISIBLE
                binding.menuButtonReal.visibility = View.INVISIBLE
                binding.placeholderhamburger.visibility = View.VISIBLE
                if (wasAnimating) binding.menuButton.shake()
            }
        })

        vm.navigate.observe(viewLifecycleOwner, Observer<NavDirections> { directions ->
            findNavController().safeNavigate(directions)
        })

        vm.spinnerVisible.observe(viewLifecycleOwner, Observer<SpinnerModeParams> { params ->
            setSpinnerMode(params)
        })

        vm.onboardingRequest.observe(viewLifecycleOwner, Observer {
            findNavController().safeNavigate(CategoryListFragmentDirections.actionGlobalLoginFragment())
        })

        // Marks the area as tapped on playerVm, then leaves this screen through the activity's
        // back handling.
        binding.playButton.setOnClickListener {
            playerVm.setAreaTapped()
            activity?.onBackPressed()
        }

        binding.searchButton.setOnClickListener {
            navigateToSearch()
        }

        // Stops the timer while the picker is open. The popup appears only once categories are
        // loaded, and it preselects the row whose title matches the current title.
        binding.titleText.setOnClickListener {
            vm.stopTimer()
            vm.categoriesLiveData.value?.let { categories ->
                val adapter = CategoryRecyclerPopupAdapter(categories, binding.titleText.text.toString())
                val popup = PopupUtils.showPopup(
                    binding.dialogContainer,
                    adapter,
                    adapter.getItemPositionByTitle(binding.titleText.text.toString())
                )
                Tinalytics.track(CategoryEvents.CategoryListPresented(CategorySource.Category))

                popup.setTitle(AlvoVanApplication.getStr(R.string.all_categories))
                popup.setBackButtonVisibility(View.VISIBLE)
                // Back restarts the timer, dismisses the popup and then also leaves this screen.
                popup.setOnBackListener {
                    vm.startTimer()
                    Tinalytics.track(CategoryEvents.SubMenuSelected(CategoryListAction.ReturnToTtk))
                    popup.dismiss()
                    activity?.onBackPressed()
                }
                // Picking a row restarts the timer, closes the popup and switches the title and
                // category together.
                adapter.clickListener = {
                    vm.startTimer()
                    popup.dismiss()
                    Tinalytics.track(CategoryEvents.CategorySelected(it.id, it.title))
                    vm.setTitle(it.title)
                    vm.setCategory(it.id)
                }
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Emits on every scroll callback, whatever the direction or distance.
                vm.scrollEvent.onNext(Object())
                val manager = recyclerView.layoutManager as? GridLayoutManager
                if (manager != null) {
                    // Example: 40 items with last visible position 37 gives 3, which is below 5
                    // and asks for more. The check repeats on every scroll callback near the end.
                    // With nothing visible, findLastVisibleItemPosition returns -1, so the result
                    // is itemCount + 1.
                    val itemsAfterLastVisible = manager.itemCount - manager.findLastVisibleItemPosition()
                    // Near the end of the list: ask the binding model for more of the category
                    if (itemsAfterLastVisible < 5) {
                        vm.getCategory()
                    }
                }
            }
        })
    }

    private fun setSpinnerMode(params: SpinnerModeParams) {
        // Brings the spinner in front of its siblings; overlaying and non-overlaying modes are
        // handled the same way here.
        progressBar?.bringToFront()
        when (params.mode) {
            SpinnerMode.Visible, SpinnerMode.VisibleOverlaying -> progressBar?.show()
            SpinnerMode.Gone, SpinnerMode.GoneOverlaying -> progressBar?.hide()
        }
    }

    private fun navigateToSearch(searchTerm: String? = null) {
        // Removes every observer that the activity owns on the two player actions before leaving
        // for search; this is skipped when there is no activity.
        activity?.let {
            playerVm.gameDownloadedAction.removeObservers(it)
            playerVm.playNextAction.removeObservers(it)
        }
        findNavController().safeNavigate(
            CategoryListFragmentDirections.actionCategoryListFragmentToSearchFragment()
                .setSearchTerm(searchTerm)
        )
    }

    override fun setupList(recyclerView: RecyclerView, data: LibraryListParams) {
        super.setupList(recyclerView, data)
        // Registers download progress for games new in this list before handing the data to the
        // adapter.
        downloadManagerVm.addProgressLiveDataForNewLibraryGames(data)

        val adapter = recyclerView.adapter
        // Only the LibrarySectionAdapter installed in init receives the list; any other adapter is
        // left alone.
        if (adapter != null && adapter is LibrarySectionAdapter)
            adapter.setList(data)
    }

    override fun onDestroyView() {
        // The listener is detached before the side menu is destroyed, so no callbacks reach this
        // fragment during teardown; super runs last.
        sideMenuView?.setListener(null)
        progressBar = null
        sideMenuView?.destroyView()
        sideMenuView = null
        drawerLayout?.removeDrawerListener(this)
        drawerLayout = null
        super.onDestroyView()
    }

    override fun onDrawerClosed(drawerView: View) {
        // Restarts the timer stopped in onDrawerOpened.
        sideMenuView?.close()
        vm.startTimer()
    }

    override fun onDrawerOpened(drawerView: View) {
        vm.stopTimer()
        sideMenuView?.open()
    }

    /**
     * Required by DrawerListener; state and slide changes need no handling here.
     */
    override fun onDrawerStateChanged(newState: Int) {}

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
}
