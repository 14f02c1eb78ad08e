/*
 * Shows a loading screen while a game album is prepared, then moves on to the player screen or
 * closes the player. onCreate reads the store key and course parameters from the arguments and
 * starts the load once per fragment instance. Each created view then observes the view model's
 * album, progress, color, close and start events. A timer ramps a minimum progress value so the
 * bar keeps moving when real progress is slow. The shared PlayerActionsVm receives download, tap
 * and close events.
 */
package alvovan.kids.learning.games.player.loader.view

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.utils.FallbackImages
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.player.GameLoaderNavGraphDirections
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.databinding.FragmentGameLoaderBinding
import alvovan.kids.learning.games.player.loader.viewmodel.GameLoaderVm

class GameLoaderFragment : ConnectionAwareFragment() {

    /**
     * Guards the cover image so it loads at most once per created view; initView resets it.
     */
    private var isImagesSeted = false
    private var currentProgress = 0
    /**
     * Counts timer ticks from 0 to 10 and acts as a floor for the bar's target value.
     */
    private var fakeProgress = 0
    private var albumStore: AlbumStore? = null
    override val vm: GameLoaderVm by viewModel()
    val playerActionsVm: PlayerActionsVm by sharedViewModel()
    override val logTag: String = GameLoaderFragment::class.java.simpleName

    /**
     * Going offline triggers no action of its own in this fragment.
     */
    override val performOnOffline: () -> Unit = { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing arguments bundle or absent key yields 0, which is treated as "no game to
        // load".
        val storePK = arguments?.getLong("STORE_PK", 0) ?: 0
        val params = CollectionParams(
            arguments?.getString("courseId")?.toLongOrNull(),
            arguments?.getString("curriculumId")?.toLongOrNull(),
            arguments?.getString("courseName"),
            arguments?.getString("curriculumName")
        )

        // With no store key, the player closes as a loading failure and no load is requested.
        if (storePK == 0L) {
            playerActionsVm.closePlayer(GameEndReason.GameLoadingFailed)
        } else {
            vm.loadGame(storePK, params)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentGameLoaderBinding.inflate(inflater)

        initView(binding)

        return binding.root
    }

    private fun initView(binding: FragmentGameLoaderBinding) {
        binding.lifecycleOwner = viewLifecycleOwner

        binding.loadingProgressCloseBtn.visibility = View.VISIBLE

        // Reset for each new view, so a recreated view restarts the fake ramp and loads the cover
        // again.
        currentProgress = 0
        fakeProgress = 0
        isImagesSeted = false
        // Starts a chain of ten ticks, 500 ms apart, that raise the floor from 1 to 10 over about
        // five seconds.
        Handler().postDelayed({
            updateFakeProgress(binding)
        }, 500)

        // Each album emission reports a download start for its album key, then fills in the title,
        // author and cover.
        vm.albumStoreLiveData.observe(viewLifecycleOwner, Observer { store ->
            playerActionsVm.downloadStarted(store.albumPk)
            show(binding, store)
        })

        vm.closeGameLoader.observe(viewLifecycleOwner, Observer {
            playerActionsVm.closePlayer(GameEndReason.GameLoadingFailed)
        })

        vm.progressLiveData.observe(viewLifecycleOwner, Observer {
            setProgress(binding, it)
        })

        vm.setStreamingColor.observe(viewLifecycleOwner, Observer {
            binding.horizontalProgress.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.linear_progress_bar_streaming, null)
        })

        // The emitted value becomes the album id; the other navigation arguments are copied from
        // this fragment's arguments, with 0, false or null when they are missing.
        vm.startGame.observe(viewLifecycleOwner, Observer {
            findNavController().safeNavigate(GameLoaderNavGraphDirections.actionGlobalPlayerFragment()
                .setSTOREPK(arguments?.getLong("STORE_PK") ?: 0)
                .setALBUMID(it)
                .setEXISTSLOCALLY(arguments?.getBoolean("EXISTS_LOCALLY") ?: false)
                .setSECTIONNAME(arguments?.getString("SECTION_NAME"))
                .setCELLPOSITIONINGALLERY(arguments?.getString("CELL_POSITION_IN_GALLERY"))
                .setRELATIVECELLPOSITIONINGALLERY(arguments?.getString("RELATIVE_CELL_POSITION_IN_GALLERY"))
                .setCELLPOSITIONINSECTION(arguments?.getString("CELL_POSITION_IN_SECTION"))
                .setMinScore(arguments?.getLong("minScore") ?: 0)
                .setCourseId(arguments?.getString("courseId"))
                .setCurriculumId(arguments?.getString("curriculumId"))
                .setCourseName(arguments?.getString("courseName"))
                .setCurriculumName(arguments?.getString("curriculumName")))
        })

        // Records the tap, tells the loader view model, then closes the player with the Exit
        // reason.
        binding.loadingProgressCloseBtn.setOnClickListener {
            playerActionsVm.setAreaTapped()
            vm.closeButtonClicked()
            playerActionsVm.closePlayer(GameEndReason.Exit)
        }
    }

    private fun updateFakeProgress(binding: FragmentGameLoaderBinding) {
        fakeProgress++
        setProgress(binding, currentProgress)
        // Reschedules only while below 10, so the ramp stops by itself after the tenth tick.
        if (fakeProgress < 10) {
            Handler().postDelayed({
                updateFakeProgress(binding)
            }, 500)
        }
    }

    /**
     * Stores the real progress and animates from the bar's current value to the larger of real and
     * fake progress. For example, real 3 with fake 7 animates to 7, while real 40 with fake 7
     * animates to 40.
     */
    private fun setProgress(binding: FragmentGameLoaderBinding, currProgress: Int) {
        currentProgress = currProgress
        val animation: ObjectAnimator = ObjectAnimator.ofInt(
            binding.horizontalProgress,
            "progress",
            binding.horizontalProgress.progress, currentProgress.coerceAtLeast(fakeProgress)
        )
        animation.duration = 500 // 0.5 second
        animation.interpolator = DecelerateInterpolator()
        animation.start()
    }

    private fun show(binding: FragmentGameLoaderBinding, albumStore: AlbumStore) {

        // Resets the bar to 0 so the next setProgress animates up from the start.
        binding.horizontalProgress.progress = 0

        val gameName = albumStore.gameName
        val authorFullname = albumStore.authorFullName

        binding.loadingProgressCloseBtn.bringToFront()

        // Empty names leave the layout's existing text unchanged.
        if (gameName.isNotEmpty()) {
            binding.gameTitle.text = gameName
        }
        if (authorFullname.isNotEmpty()) {
            binding.authorFullname.text = "${resources.getString(R.string.by)} $authorFullname"
        }

        // Only the first album emission for each created view loads the cover; later
        // emissions update only the texts.
        if (!isImagesSeted) {
            // Bypasses the memory cache but caches the source data on disk, using the shared
            // loading fallback options.
            Glide.with(requireContext()).asBitmap()
                .apply(FallbackImages.getLoadingFallback()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                .load(albumStore.coverImage)
                .into(binding.coverImage)
            isImagesSeted = true
        }
    }
}
