/*
 * Shows a curriculum's games as a sectioned list over a background image tiled sideways, and lets
 * the user start downloads that fly an icon into a menu button. onCreate postpones the enter
 * transition and requests the games, and init then wires every view-model observer to the binding.
 * The background loads into img1, fillBackground chains extra tiles until the width is covered,
 * and animateEntrance resumes the transition and shows the list. The click observer and the first
 * setupList pass share the view model's lastClicked* fields, and currentMenuState carries the
 * previous download-animation flag between emissions.
 */
package alvovan.kids.learning.games.feature.curriculum

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.extensions.shake
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AssignAlbum
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.utils.DisplayUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.databinding.FragmentCurriculumBinding
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.offline.view.animateDownloadPath
import alvovan.kids.learning.games.feature.offline.view.getAbsolutePosition
import alvovan.kids.learning.games.feature.shared.view.LibraryFragment
import alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter

class CurriculumFragment : LibraryFragment() {
    override val autoscrollEnabled = false
    /**
     * Holds the previous menuButtonAnimating value, so the button shakes only when a running
     * animation stops.
     */
    private var currentMenuState = false
    override val vm: CurriculumVm by viewModel()
    override val logTag = CurriculumFragment::class.java.simpleName
    override val rateUsScreenAllowed = false
    private val args: CurriculumFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transition stays postponed until animateEntrance runs, which waits for the
        // background, or for startWithoutBackground when there is no background.
        postponeEnterTransition()
        // Runs once per fragment instance, not on each view recreation, using the curriculumId
        // from the navigation arguments.
        vm.getGames(args.curriculumId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        remoteLogger.identifyScreen("curriculum_screen")
        val binding = FragmentCurriculumBinding.inflate(inflater)
        init(binding)
        return binding.root
    }

    /**
     * Overlaying and non-overlaying modes are treated alike here; only show or hide matters.
     */
    private fun setSpinnerMode(params: SpinnerModeParams, binding: FragmentCurriculumBinding) {
        when (params.mode) {
            SpinnerMode.VisibleOverlaying, SpinnerMode.Visible -> binding.spinner.show()
            SpinnerMode.GoneOverlaying, SpinnerMode.Gone -> binding.spinner.hide()
        }
    }

    private fun init(binding: FragmentCurriculumBinding) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm
        // With no background to wait for, the list and transition start at once.
        vm.startWithoutBackground.observe(viewLifecycleOwner) {
            animateEntrance()
        }
        // More than one child means tiles were already added by an earlier emission, so a repeat
        // path is ignored rather than stacking duplicate tiles.
        vm.backgroundResource.observe(viewLifecycleOwner) { path ->
            if (binding.tileContainer.childCount > 1) return@observe
            context?.let {
                // DATA caching keeps the source bytes, so the repeated loads of the same path in
                // fillBackground reuse them. Returning false lets Glide still place the drawable
                // into the target.
                Glide.with(it).load(path).diskCacheStrategy(DiskCacheStrategy.DATA).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        resource?.let { drawable ->
                            // Width of one tile scaled to the container height, then how many more tiles fill the width
                            val width = (drawable.intrinsicWidth * (binding.container.height / drawable.intrinsicHeight.toFloat())).toInt()
                            // Example: a 1080x600 container and a 400x300 drawable give a width of
                            // 400 * 2 = 800, and ceil(1080 / 800) - 1 = 1 extra tile. A count of 0
                            // means img1 alone covers the width, and fillBackground then loads
                            // nothing, so the entrance is started here.
                            var count = ceil(binding.container.width / width.toFloat()).toInt() - 1
                            if (count == 0) {
                                animateEntrance()
                            }
                            fillBackground(binding, path, binding.img1, count)
                        }
                        return false
                    }
                }).into(binding.img1)
            }
        }
        binding.adapter = LibrarySectionAdapter(vm, downloadManagerVm, viewLifecycleOwner) {}
        commonInit(binding.recyclerView, binding.touchZone)
        vm.viewAppeared()
        vm.clickedItem.observe(viewLifecycleOwner) { params ->
            val lastPosition = vm.lastClickedItemGlobalPosition ?: (0 - (params.globalPosition ?: 0))
            // Null click fields are stored as empty strings, so later reads need no null checks.
            vm.lastClickedItemPositionInSection = params.positionInSection ?: ""
            vm.lastClickedItemSectionId = params.sectionId ?: ""
            vm.lastClickedItemGlobalPosition = params.globalPosition
            vm.lastClickedItemSectionName = params.sectionName ?: ""
            vm.prepareItem(params.modelBase, verifyPremiumUser = true)
            reportGameCellTapped("lp", lastPosition.toString(), params)
        }
        vm.scrollToItem.observe(viewLifecycleOwner) { albumPk ->
            (binding.recyclerView.adapter as? LibrarySectionAdapter)?.scrollToItem(albumPk, false)
        }
        // Runs on each view creation, so a leftover download animation is cleared when no download
        // is active.
        downloadManagerVm.clearAnimationIfNotDownloading()
        vm.playLockedSound.observe(viewLifecycleOwner) {
            playAsset("MediaResources/Sounds/closedcourse.mp3")
        }
        // The download starts at once, but the path animation from the tapped icon waits until the
        // menu button is visible and positioned, because its absolute position is the target.
        vm.startDownload.observe(viewLifecycleOwner) { params ->
            downloadManagerVm.download(params.albumStore, params.collection)
            showMenuButtonIfHidden(binding) {
                animateDownloadPath(params.iconPosition, binding.menuButton.getAbsolutePosition(), binding.container) {
                    downloadManagerVm.clearAnimationIfNotDownloading()
                }
            }
        }
        // A true value loops the animation without end. A false value stops it, parks it at the
        // middle frame and shakes the button only if it was animating before, so repeated false
        // emissions do not shake it again.
        downloadManagerVm.menuButtonAnimating.observe(viewLifecycleOwner) { animating ->
            binding.menuButtonReal.setAnimation("download_cycle.json")
            if (animating) {
                showMenuButtonIfHidden(binding)
                binding.menuButtonReal.repeatCount = LottieDrawable.INFINITE
                binding.menuButtonReal.playAnimation()
            } else {
                binding.menuButtonReal.cancelAnimation()
                binding.menuButtonReal.progress = 0.5f
                if (currentMenuState)
                    binding.menuButton.shake()
            }
            currentMenuState = animating
        }
        binding.menuButton.setOnClickListener {
            // The new-download counter is reset before leaving for the offline screen.
            downloadManagerVm.resetNewlyDownloadedGamesCounter()
            findNavController().safeNavigate(CurriculumFragmentDirections.actionCurriculumFragmentToPlayOfflineFragment())
        }
        binding.playButton.setOnClickListener {
            playerVm.setAreaTapped()
            activity?.onBackPressed()
        }

        // startTimer is called on every spinner change, not only when the spinner is shown.
        vm.spinnerVisible.observe(viewLifecycleOwner) { params ->
            vm.startTimer()
            setSpinnerMode(params, binding)
        }
        vm.onboardingRequest.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(CurriculumFragmentDirections.actionGlobalLoginFragment())
        }
        vm.navigate.observe(viewLifecycleOwner) { direction ->
            findNavController().safeNavigate(direction)
        }
        // Positions are ignored while the adapter has no sections; otherwise the position feeds
        // scrollEvent and the section title is posted as the header name.
        vm.visiblePosition.observe(viewLifecycleOwner) {
            if (binding.recyclerView.adapter is LibrarySectionAdapter) {
                val adapter = binding.recyclerView.adapter as LibrarySectionAdapter
                if (adapter.sectionCount == 0) return@observe
                vm.scrollEvent.onNext(it)
                val section = adapter.getSectionForPosition(it) as LibrarySectionAdapter.TtkSection
                vm.sectionName.postValue(section.title)
            }
        }
    }

    /**
     * Re-posts the current list tagged with the album key so observers rebuild it; does nothing
     * before any list has arrived.
     */
    override fun downloadStarted(albumPk: Long) {
        vm.itemsList.value?.let {
            vm.itemsList.postValue(LibraryListParams(it.list, albumPk))
        }
    }

    /**
     * Recursive: each call adds one ImageView whose start is tied to the end of the previous tile,
     * with top and bottom tied to the parent, then recurses with count - 1. With count 2 it adds
     * tile A after img1 and tile B after A, then stops. Every tile that loads calls
     * animateEntrance, so it can run several times.
     */
    private fun fillBackground(binding: FragmentCurriculumBinding, fileUrl: String, imageView: ImageView, count: Int) {
        if (count <= 0) return
        context?.let { context ->
            val image = ImageView(context)
            image.id = ViewCompat.generateViewId()
            binding.tileContainer.addView(image)
            val set = ConstraintSet()
            // The clone is taken after addView so the new view's id is known to the set, and
            // applyTo keeps the existing constraints.
            set.clone(binding.tileContainer)
            set.connect(image.id, ConstraintSet.START, imageView.id, ConstraintSet.END, 0)
            set.connect(image.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            set.connect(image.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            // Lets the height constraint set the tile's scale while its width follows the aspect
            // ratio, so tiles sit edge to edge.
            image.adjustViewBounds = true
            Glide.with(context).load(fileUrl).diskCacheStrategy(DiskCacheStrategy.DATA).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    animateEntrance()
                    return false
                }
            }).into(image)
            set.applyTo(binding.tileContainer)
            fillBackground(binding, fileUrl, image, count - 1)
        }
    }

    /**
     * May run more than once (once per loaded tile), so it relies on both calls tolerating
     * repeats.
     */
    private fun animateEntrance() {
        startPostponedEnterTransition()
        vm.showList()
    }

    override fun onGameCompleted() {
        vm.gameCompleted()
    }

    /**
     * If the button is already visible, the callback runs at once. Otherwise the button is shown
     * and slid left after layout. The callback then runs on the main thread after a 200 ms timer
     * that matches the slide duration, and timer errors are dropped.
     */
    private fun showMenuButtonIfHidden(binding: FragmentCurriculumBinding, onComplete: (() -> Unit)? = null) {
        if (binding.menuButton.visibility == View.VISIBLE) {
            onComplete?.invoke()
            return
        }
        binding.menuButton.visibility = View.VISIBLE
        binding.menuButton.post {
            // post defers this until layout, so width is measured; the button moves left by its
            // own width plus 25 dp.
            val move = -binding.menuButton.width.toFloat() - DisplayUtils.dp2Px(25f)
            binding.menuButton.animate().xBy(move).duration = 200

            Single.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onComplete?.invoke()
                }, {})
        }
    }

    override fun setupList(recyclerView: RecyclerView, data: LibraryListParams) {
        super.setupList(recyclerView, data)
        downloadManagerVm.addProgressLiveDataForNewLibraryGames(data)
        // The progress data for new games is registered before the adapter receives the list.
        if (recyclerView.adapter is LibrarySectionAdapter) {
            (recyclerView.adapter as LibrarySectionAdapter).setList(data)
            // An empty list returns before section 0 is read, since it would have no first item.
            if (data.list.isEmpty()) return
            // On the first non-empty list only, the last-clicked state is seeded from the first
            // item of section 0 with position 0. firstTime is then cleared so later lists do not
            // overwrite real taps.
            if (vm.firstTime) {
                val section = (recyclerView.adapter as LibrarySectionAdapter).getSectionForPosition(0) as LibrarySectionAdapter.TtkSection
                vm.updateVisibleItemPosition(0)
                // An AssignAlbum is unwrapped to its AlbumStore; any other type becomes an empty
                // ModelBase.
                val item = when (section.items[0]) {
                    is AlbumStore -> section.items[0]
                    is AssignAlbum -> (section.items[0] as AssignAlbum).albumStore
                    else -> ModelBase()
                }
                vm.lastClickedModelBase = item
                vm.lastClickedItemSectionId = section.id
                vm.lastClickedItemPositionInSection = 0.toString()
                vm.lastClickedItemSectionName = section.title
                vm.lastClickedItemGlobalPosition = 0
                vm.firstTime = false
            }
        }
    }
}
