/*
 * Runs the search screen: it reads an optional starting term from navigation arguments, sends
 * typed terms to SearchVm, and shows the paged results in a grid through LibrarySectionAdapter.
 * Most of init subscribes to SearchVm and downloadManagerVm LiveData and maps each event onto
 * views, navigation, dialogs or the inactivity timer. A download first slides the menu button into
 * view, then animates an icon toward it. Results swap between the grid and a no-results view that
 * is added and removed at runtime. init runs on each view creation, so per-view state lives in the
 * binding while the fragment fields carry flags across recreations.
 */
package alvovan.kids.learning.games.feature.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.extensions.setOnTextCompletedListener
import com.alvovan.lib.extensions.shake
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.utils.DisplayUtils
import com.alvovan.lib.utils.hideKeyboard
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.getViewModel
import alvovan.kids.learning.games.databinding.FragmentSearchBinding
import alvovan.kids.learning.games.databinding.ItemNoSearchResultsBinding
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.offline.view.animateDownloadPath
import alvovan.kids.learning.games.feature.offline.view.getAbsolutePosition
import alvovan.kids.learning.games.feature.shared.view.LibraryFragment
import alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter

class SearchFragment : LibraryFragment() {

    override val logTag: String = SearchFragment::class.java.simpleName

    private val vmLazy = lazy { getViewModel<SearchVm>() }
    override val vm: SearchVm by vmLazy

    private val argsLazy = navArgs<SearchFragmentArgs>()
    private val args: SearchFragmentArgs by argsLazy
    /**
     * Holds the argument term only until init uses it; it is then cleared, so a recreated view
     * does not rerun that search.
     */
    private var originalTerm: String = ""
    /**
     * Lets the search box open by itself only on the first view creation, and only when no
     * argument term was given.
     */
    private var firstViewCreation = true
    /**
     * Non-null only while the no-results view is attached to the container; removeNoResultsMessage
     * uses it to find that view.
     */
    private var placeholderBinding: ItemNoSearchResultsBinding? = null
    /**
     * Last value seen from menuButtonAnimating, so the button shakes only when animating changes
     * from true to false.
     */
    private var currentMenuState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args.searchTerm?.let { originalTerm = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSearchBinding.inflate(inflater)
        remoteLogger.identifyScreen("search_screen")
        init(binding)
        return binding.root
    }

    private fun init(binding: FragmentSearchBinding) {

        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm

        binding.adapter = LibrarySectionAdapter(vm, downloadManagerVm, viewLifecycleOwner)

        val recyclerView = binding.recyclerView
        val touchZone = binding.touchZone

        commonInit(recyclerView, touchZone)

        binding.titleSearch.setOnTextCompletedListener {
            setSearchTerm(binding.titleSearch, binding.titleSearch.text?.toString().orEmpty())
        }

        // An argument term searches with isSearchingMyOwnGames set, and passes false to
        // toggleClicked.
        if (originalTerm.isNotEmpty()) {
            setSearchTerm(binding.titleSearch, originalTerm, isSearchingMyOwnGames = true)
            vm.toggleClicked(false)
            originalTerm = ""
        } else if (firstViewCreation) {
            vm.editTextVisibility.postValue(View.VISIBLE)
        }

        firstViewCreation = false

        binding.titleText.isSelected = true
        binding.titleText.setOnClickListener {
            vm.editTextVisibility.postValue(View.VISIBLE)
        }

        // Fires on every scroll step, so scrollEvent gets many events and search may be asked for
        // repeatedly while near the end.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                vm.scrollEvent.onNext(Any())

                val layoutManager = recyclerView.layoutManager

                // Load more results when close to the end of the list
                (layoutManager as? GridLayoutManager)?.let {
                    // With 40 items and the last visible at position 36, 4 remain, which is under
                    // 5, so another search is requested.
                    val itemsAfterLastVisible = it.itemCount - it.findLastVisibleItemPosition()
                    if (itemsAfterLastVisible < 5) {
                        vm.search()
                    }
                }
            }
        })

        binding.playButton.setOnClickListener {
            playerVm.setAreaTapped()
            closeFragment(binding)
        }

        vm.closeFragment.observe(viewLifecycleOwner, Observer {
            closeFragment(binding)
        })

        binding.featuredSwitch.setOnTouchListener { _, event ->
            // A tap brings a down and an up; only the up counts, so one tap is one toggle.
            if (event.action == MotionEvent.ACTION_UP) vm.toggleClicked()
            // Returning false leaves the touch unconsumed, so the switch still handles it and
            // flips itself.
            false
        }

        vm.showToggleTappedDialog.observe(viewLifecycleOwner, Observer {
            // The timer stays stopped while the dialog is up; one callback toggles again, the
            // other only restarts the timer.
            vm.stopTimer()
            activity?.supportFragmentManager?.let { fm ->
                FeaturedSearchDialog.newInstance(
                    { vm.toggleClicked() },
                    { vm.startTimer() }
                ).show(fm, "dialog")
            }
        })

        vm.changeToggleValue.observe(viewLifecycleOwner, Observer { displayMyGames ->
            binding.featuredSwitch.isChecked = displayMyGames
        })

        // The timer is paused while the search box is shown and restarted once it is hidden or
        // invisible.
        vm.editTextVisibility.observe(viewLifecycleOwner, Observer {
            when (it) {
                View.VISIBLE -> vm.stopTimer()
                View.GONE -> vm.startTimer()
                View.INVISIBLE -> vm.startTimer()
            }
        })

        downloadManagerVm.clearAnimationIfNotDownloading()

        vm.startDownload.observe(viewLifecycleOwner, Observer { params ->
            downloadManagerVm.download(params.albumStore, params.collection)

            // The button is shown first so its on-screen position is read only after it has slid
            // to where it ends up.
            showMenuButtonIfHidden(binding) {
                val menuPoint = binding.menuButton.getAbsolutePosition()

                animateDownloadPath(params.iconPosition, menuPoint, binding.container) {
                    downloadManagerVm.clearAnimationIfNotDownloading()
                }
            }
        })

        downloadManagerVm.menuButtonAnimating.observe(viewLifecycleOwner, Observer { enable ->
            binding.menuButtonReal.setAnimation("download_cycle.json")

            if (enable) {
                showMenuButtonIfHidden(binding)
                binding.menuButtonReal.repeatCount = LottieDrawable.INFINITE
                binding.menuButtonReal.playAnimation()
            } else {
                binding.menuButtonReal.cancelAnimation()
                // A stopped animation rests at its midpoint frame rather than the first or last.
                binding.menuButtonReal.progress = 0.5f

                if (currentMenuState) {
                    binding.menuButton.shake()
                }
            }

            currentMenuState = enable
        })

        vm.navigate.observe(viewLifecycleOwner, Observer {
            findNavController().safeNavigate(it)
        })

        binding.menuButton.setOnClickListener {
            downloadManagerVm.resetNewlyDownloadedGamesCounter()
            findNavController().safeNavigate(SearchFragmentDirections.actionSearchFragmentToPlayOfflineFragment())
        }

        vm.spinnerVisible.observe(viewLifecycleOwner, Observer { spinnerModeParams ->
            setSpinnerMode(spinnerModeParams, binding)
        })

        vm.onboardingRequest.observe(viewLifecycleOwner, Observer {
            findNavController().safeNavigate(SearchFragmentDirections.actionGlobalLoginFragment())
        })

        vm.showResults.observe(viewLifecycleOwner, Observer { show ->
            if (show) {
                // Results count as present only if the first section has non-empty content; an
                // empty or missing first section shows the no-results view.
                if (vm.itemsList.value?.list?.getOrNull(0)?.content?.isNotEmpty() == true) {
                    binding.recyclerView.visibility = View.VISIBLE
                    removeNoResultsMessage(binding)
                } else {
                    binding.recyclerView.visibility = View.GONE
                    addNoResultsMessage(binding)
                }
            } else {
                // Hiding results hides both the grid and any no-results view.
                binding.recyclerView.visibility = View.GONE
                removeNoResultsMessage(binding)
            }
        })

        vm.clickedItem.observe(viewLifecycleOwner, Observer { clickedItem ->
            vm.prepareItem(clickedItem.modelBase, true)
            reportGameCellTapped("search", clickedItem.globalPosition.toString(), clickedItem)
        })

    }

    private fun closeFragment(binding: FragmentSearchBinding) {
        activity?.onBackPressed()
        binding.playButton.hideKeyboard()
    }

    private fun addNoResultsMessage(binding: FragmentSearchBinding) {

        // A generated id is needed because ConstraintSet connects views by id.
        val noResultsMessageBinding = ItemNoSearchResultsBinding.inflate(LayoutInflater.from(context)).apply {
            root.id = ViewCompat.generateViewId()
        }

        // Width and height of 0 mean match-constraint, so the four connections below size the view
        // between the title and the parent edges.
        binding.container.addView(noResultsMessageBinding.root, 0, 0)

        // Cloning the container's current constraints before adding connections keeps the other
        // children's layout when applyTo runs.
        ConstraintSet().apply {
            clone(binding.container)
            connect(noResultsMessageBinding.root.id, TOP, binding.titleText.id, BOTTOM, 0)
            connect(noResultsMessageBinding.root.id, BOTTOM, PARENT_ID, BOTTOM, 0)
            connect(noResultsMessageBinding.root.id, START, PARENT_ID, START, 0)
            connect(noResultsMessageBinding.root.id, END, PARENT_ID, END, 0)
            applyTo(binding.container)
        }

        placeholderBinding = noResultsMessageBinding
    }

    private fun removeNoResultsMessage(binding: FragmentSearchBinding) {
        // Does nothing when no no-results view is attached.
        placeholderBinding?.let {
            binding.container.removeView(it.root)
            placeholderBinding = null
        }
    }

    /**
     * The keyboard is hidden even for an empty term, but an empty term starts no search and leaves
     * the search box as it is.
     */
    private fun setSearchTerm(
        titleSearch: View,
        searchTerm: String,
        isSearchingMyOwnGames: Boolean = false
    ) {

        titleSearch.hideKeyboard()

        if (searchTerm.isNotEmpty()) {
            vm.setTitle(searchTerm)
            vm.setNewSearchTerm(searchTerm, isSearchingMyOwnGames)
            vm.editTextVisibility.postValue(View.GONE)
        }

    }

    // Slides the menu button and the featured toggle into view, then runs onComplete
    @SuppressLint("CheckResult")
    fun showMenuButtonIfHidden(binding: FragmentSearchBinding, onComplete: (() -> Unit)? = null) {

        // When the button is already visible, nothing moves and onComplete runs at once.
        val menuButton = binding.menuButton

        if (menuButton.visibility == View.VISIBLE) {
            onComplete?.invoke()
            return
        } else {
            menuButton.visibility = View.VISIBLE
        }

        // Posting waits for a layout pass, so width is measured rather than 0 just after the view
        // was made visible.
        binding.menuButton.post {

            val menuWidth = menuButton.width
            // For a 120 px button where 25 dp is 75 px, the offset is -195 px, so all three views
            // move left by that amount.
            val offset = -menuWidth - DisplayUtils.dp2Px(25f)

            binding.menuButton.animate().xBy(offset).setDuration(200)

            binding.featuredText.animate().xBy(offset).setDuration(200)

            binding.featuredSwitch.animate().xBy(offset).setDuration(200)

            // The 200 ms timer matches the slide duration, so onComplete runs on the main thread
            // about when the slide ends; errors are ignored.
            Single.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onComplete?.invoke()
                }, {})
        }
    }

    override fun setupList(recyclerView: RecyclerView, data: LibraryListParams) {
        super.setupList(recyclerView, data)

        // Progress tracking for the new list's games is registered before the adapter receives
        // that list.
        downloadManagerVm.addProgressLiveDataForNewLibraryGames(data)

        val adapter = recyclerView.adapter

        // Only a LibrarySectionAdapter is given the list; any other adapter gets only what the
        // base class does.
        if (adapter is LibrarySectionAdapter) {
            adapter.setList(data)
        }
    }

    private fun setSpinnerMode(params: SpinnerModeParams, binding: FragmentSearchBinding) {
        // The overlaying and plain modes act the same here; modes not listed leave the spinner as
        // it is.
        when (params.mode) {
            SpinnerMode.VisibleOverlaying,
            SpinnerMode.Visible -> binding.spinner.show()
            SpinnerMode.Gone, SpinnerMode.GoneOverlaying -> binding.spinner.hide()
            else -> {}
        }
    }

}
