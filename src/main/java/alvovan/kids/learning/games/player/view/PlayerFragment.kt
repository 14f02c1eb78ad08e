/*
 * Hosts the game player screen: onCreate asks PlayerVm to start the game from the navigation
 * arguments, and init wires LiveData from PlayerVm and the shared PlayerActionsVm to the layout.
 * Each slide metadata emission builds a SlideView for the slide's engine, adds it to the game area
 * according to the transition type and loads a blurred background. After a post, that view becomes
 * the current slide and its layers are bound to their states. Several ExoPlayer fields carry
 * background music, layer sounds and plain sound effects; they are replaced per sound and released
 * in onDestroyView. The enter transition stays postponed until the first background after a game
 * start has loaded or failed.
 */
package alvovan.kids.learning.games.player.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.addHiddenFromLeft
import com.alvovan.lib.extensions.addHiddenFromRight
import com.alvovan.lib.extensions.addWithMatchParent
import com.alvovan.lib.extensions.startAnimation
import com.alvovan.lib.feature.player.enums.EngineType
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.wasabeef.picasso.transformations.BlurTransformation
import java.io.File
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.NavigationButtonsVisibility
import alvovan.kids.learning.games.player.core.SlideCompletionReason
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.state.LayerState
import alvovan.kids.learning.games.player.core.type.TransitionType
import alvovan.kids.learning.games.player.databinding.FragmentPlayerBinding
import alvovan.kids.learning.games.player.viewmodel.BackgroundMusicEvent
import alvovan.kids.learning.games.player.viewmodel.PlayerVm

/**
 * Overrides members of ConnectionAwareFragment; respondToConnectionLoss is inherited from it and
 * switched off in onCreate for albums that exist locally.
 */
class PlayerFragment : ConnectionAwareFragment() {

    override val vm: PlayerVm by viewModel()

    override val logTag: String = PlayerFragment::class.java.simpleName

    /**
     * Scoped to the activity through sharedViewModel, so closing the player, activity-level
     * spinner events and socials data pass through this shared instance.
     */
    private val playerActionsVm: PlayerActionsVm by sharedViewModel<PlayerActionsVm>()

    private val args: PlayerFragmentArgs by navArgs()

    override val performOnOffline: () -> Unit = {}

    override var enableKeyboardOffsetFix: Boolean = true

    /**
     * Created once in init and released in onDestroyView; onStart, onStop and the results view
     * toggle its playWhenReady rather than recreating it.
     */
    private var bgMusicPlayer: SimpleExoPlayer? = null

    /**
     * The layer sound player that stopSoundEffects can reach; after a played callback it is the
     * same object as layerReplacementPlayer, which is why releases compare the two with !==.
     */
    private var layerEffectsPlayer: SimpleExoPlayer? = null

    /**
     * Always the newest layer sound player, set before its sound has played.
     */
    private var layerReplacementPlayer: SimpleExoPlayer? = null

    private var soundEffectsPlayer: SimpleExoPlayer? = null

    private var replacementPlayer: SimpleExoPlayer? = null

    /**
     * Assigned only inside the gameArea post in displayCurrentSlide, so right after a new metadata
     * emission this still points at the previous slide.
     */
    private var currentSlideContainer: SlideView? = null

    // Set by a game start until a slide's blurred background has loaded and shown the player.
    private var gameStartPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition is held until the first slide's blurred background has loaded or
        // failed; showPlayerFragment restarts it once after a game start.
        postponeEnterTransition()
        // Back press behaves like the close button: the vm is told the player closed, then the
        // player closes with the Exit reason; the callback is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            vm.playerClosed()
            playerActionsVm.closePlayer(GameEndReason.Exit)
        }
        // Albums already on the device keep playing without reacting to a lost connection.
        if (args.EXISTSLOCALLY) {
            respondToConnectionLoss = false
        }

        // Ids arrive as strings; toLongOrNull turns a missing or non-numeric id into null, so "42"
        // gives 42 and "4x" gives null.
        val collectionParams = CollectionParams(
            courseId = args.courseId?.toLongOrNull(),
            curriculumId = args.curriculumId?.toLongOrNull(),
            courseName = args.courseName,
            curriculumName = args.curriculumName
        )
        // Runs in onCreate rather than in onCreateView, so the game starts once per fragment
        // instance and not again when only the view is recreated.
        vm.startGame(
            args.ALBUMID,
            args.SECTIONNAME,
            args.CELLPOSITIONINGALLERY,
            args.RELATIVECELLPOSITIONINGALLERY,
            args.CELLPOSITIONINSECTION,
            collectionParams,
            args.minScore
        )
    }

    /**
     * The binding is inflated without a parent and init wires every observer before the root is
     * returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentPlayerBinding.inflate(inflater).apply {
            init(this)
        }.root

    /**
     * Observers use viewLifecycleOwner, so they are removed when the view is destroyed and added
     * again on a new view.
     */
    private fun init(binding: FragmentPlayerBinding) = with(binding) {
        lifecycleOwner = viewLifecycleOwner
        //custom background music player
        bgMusicPlayer = createExoPlayer()

        // The progress view is sized by the slide count; music starts only when the metadata
        // carries a music path.
        vm.albumMetadata.observe(viewLifecycleOwner) { state ->
            progressView.setup(state.slidesCount)
            state.musicFilePath?.let { path ->
                bgMusicPlayer?.playAsset(
                    path,
                    state.defaultMusicVolume,
                    true,
                    null,
                    null
                )
            }
        }
        // A null visibility is treated like Both, showing both buttons.
        vm.navButtonsVisibility.observe(viewLifecycleOwner) { navBtnState ->
            when (navBtnState) {
                NavigationButtonsVisibility.LeftOnly -> {
                    prevButton.isVisible = true
                    nextButton.isVisible = false
                }
                NavigationButtonsVisibility.RightOnly -> {
                    prevButton.isVisible = false
                    nextButton.isVisible = true
                }
                NavigationButtonsVisibility.Both, null -> {
                    prevButton.isVisible = true
                    nextButton.isVisible = true
                }
                else -> {}
            }
        }

        // The spinner has two drivers, the player vm's state mode and the activity-level event,
        // and whichever emits last decides it.
        vm.showSpinner.observe(viewLifecycleOwner) { state ->
            binding.setSpinner(state.mode)
        }

        playerActionsVm.showSpinnerEvent.observe(viewLifecycleOwner) { event ->
            binding.setSpinner(event)
        }


        // SetVolume only changes the volume of the running music; Stop stops it and resets the
        // player.
        vm.backgroundMusicState.observe(viewLifecycleOwner) { event ->
            when (event) {
                is BackgroundMusicEvent.SetVolume -> bgMusicPlayer?.volume = event.volume
                BackgroundMusicEvent.Stop -> bgMusicPlayer?.stop(true)
                else -> {}
            }
        }

        // An animated completion plays the pop animation on the current slide and changes slide
        // after it; with no current slide nothing changes. Otherwise the change comes after 500 ms
        // on the main thread, and timer errors are ignored.
        vm.slideCompletedEvent.observe(viewLifecycleOwner) { state ->
            if (state.isAnimate) {
                // show pop animation
                val animation = AnimationUtils.loadAnimation(context, R.anim.pop_animation)
                currentSlideContainer?.let { container ->
                    container.startAnimation(animation, 200) {
                        vm.changeSlide(SlideCompletionReason.SlideCompleted)
                    }
                }
            } else {
                Single.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        vm.changeSlide(SlideCompletionReason.SlideCompleted)
                    }, {
                        // Do nothing
                    })
            }
        }

        // At game end the slide is paused, socials are requested for the store key and touches
        // stay intercepted until the results view is added.
        vm.gameCompletedEvent.observe(viewLifecycleOwner) {
            currentSlideContainer?.pause()
            playerActionsVm.getSocials(args.STOREPK)
            container.setIntercepting(true)
        }

        vm.playLayerSoundEffect.observe(viewLifecycleOwner) { soundParams ->
            playLayerSoundEffect(soundParams)
        }

        vm.playSoundEffect.observe(viewLifecycleOwner) { soundParams ->
            playSoundEffect(soundParams)
        }

        vm.stopSoundEffects.observe(viewLifecycleOwner) {
            layerEffectsPlayer?.stop()
            soundEffectsPlayer?.stop()
        }

        // The results overlay pauses the music and is added under game_results_view, the id
        // onStart and onPause look up.
        playerActionsVm.updateSocialsEvent.observe(viewLifecycleOwner) { data ->
            bgMusicPlayer?.playWhenReady = false
            val resultsView = GameResultsView(requireContext()).apply {
                setSocials(data.socials, data.hideSocials)
            }
            container.addWithMatchParent(resultsView, R.id.game_results_view)
            // The entrance animation waits for layout so the view's size is known.
            resultsView.doOnLayout { resultsView.animateEntrance {} }
            container.post {
                // Hack to avoid the button from catch the left press event and invoke as right event
                container.setIntercepting(false)
            }
            // Next tells the vm first, then closes the player with the Completed reason.
            resultsView.nextButtonAction = {
                vm.nextGamePressed()
                playerActionsVm.closePlayer(GameEndReason.Completed)
            }
            // Replay stops and resets the music before the vm restarts the game for the same store
            // key.
            resultsView.replayButtonAction = {
                bgMusicPlayer?.stop(true)
                vm.replayButtonAction(args.STOREPK)
            }

            resultsView.shareButtonAction = {
                vm.shareSocial()
            }

            // The action gives the follow state asked for.
            resultsView.followButtonAction = { isFollowing ->
                vm.followOnSocial(data.storePk, isFollowing)
            }
        }


        // Every metadata emission builds and shows a new slide view.
        vm.slideMetadata.observe(viewLifecycleOwner) { metadata ->
            displayCurrentSlide(binding, metadata)
        }

        vm.slideProgressUpdatedEvent.observe(viewLifecycleOwner) { it ->
            progressView.setProgress(it)
        }

        prevButton.setOnClickListener { vm.requestSlideChange(SlideCompletionReason.PrevButton) }

        nextButton.setOnClickListener { vm.requestSlideChange(SlideCompletionReason.NextButton) }

        closeButton.setOnClickListener {
            vm.playerClosed()
            playerActionsVm.closePlayer(GameEndReason.Exit)
        }
        // Each touch in the container is offered to both navigation buttons; returning false
        // leaves the event for normal handling.
        container.setOnTouchListener { _, event ->
            prevButton.checkOutsideEvent(event)
            nextButton.checkOutsideEvent(event)
            false
        }

        // The game area moves by the keyboard's reported offset, so fields stay above the custom
        // keyboard.
        customKeyboard.setOffsetListener {
            gameArea.animate().translationY(it.toFloat())
        }
    }

    /**
     * Play layer replacement sound effect
     */
    private fun playLayerSoundEffect(soundParams: PlayerVm.SoundParams) {
        // The running layer effect is released and the new sound gets its own player.
        // layerEffectsPlayer points to it only once the played callback fires, so until then
        // stopSoundEffects does not reach it.
        layerEffectsPlayer?.playWhenReady = false
        // Releasing this first and then the replacement player only when it is a different object
        // avoids releasing one instance twice.
        layerEffectsPlayer?.release()
        if (layerReplacementPlayer !== layerEffectsPlayer) layerReplacementPlayer?.release()
        layerEffectsPlayer = null
        // createExoPlayer gives null when the fragment has no context; the run block is then
        // skipped and no sound plays.
        layerReplacementPlayer = createExoPlayer()

        layerReplacementPlayer?.run {
            // Once this fires, both fields hold the same player, so stopSoundEffects can stop it.
            val playedCallback = { layerEffectsPlayer = layerReplacementPlayer }
            // Reports to analytics whether the sound file could be prepared.
            val prepareReadyCallback = fun(isSuccess: Boolean) {
                if (isSuccess) { // file exists
                    analyticsManager.layerRepSoundFileExists(soundParams.filePath)
                } else { // file does not exist
                    analyticsManager.layerRepSoundFileDoesntExist(soundParams.filePath)
                }
            }
            // Bundled assets and resource paths are played through different helpers with the same
            // arguments.
            if (soundParams.isBundledAsset) {
                playAsset(
                    soundParams.filePath,
                    1.0f,
                    false,
                    playedCallback,
                    prepareReadyCallback
                )
            } else {
                playResource(
                    soundParams.filePath,
                    1.0f,
                    false,
                    playedCallback,
                    prepareReadyCallback
                )
            }
        }
    }

    /**
     * Plays sound effect
     */
    private fun playSoundEffect(soundParams: PlayerVm.SoundParams) {
        // Only one plain effect plays at a time: the previous one is stopped and released before
        // its replacement is built.
        soundEffectsPlayer?.playWhenReady = false
        soundEffectsPlayer?.release()

        // The new player's played callback invokes the caller's onComplete with true; a missing
        // file is only reported to analytics here.
        soundEffectsPlayer = createExoPlayer()?.apply {
            val prepareReadyCallback = fun(isSuccess: Boolean) {
                if (isSuccess) { // file exists
                    analyticsManager.soundEffectFileExists(soundParams.filePath)
                } else { // file does not exist
                    analyticsManager.soundEffectFileDoesntExist(soundParams.filePath)
                }
            }

            if (soundParams.isBundledAsset) {
                playAsset(
                    soundParams.filePath,
                    1.0f,
                    false,
                    { soundParams.onComplete?.invoke(true) },
                    prepareReadyCallback
                )
            } else {
                playResource(
                    soundParams.filePath,
                    1.0f,
                    false,
                    { soundParams.onComplete?.invoke(true) },
                    prepareReadyCallback
                )
            }
        }
    }

    private fun displayCurrentSlide(
        binding: FragmentPlayerBinding,
        metadata: SlideMetadata
    ) = with(binding) {
        // Moves the progress marker to this slide's index.
        progressView.setCurrentSlide(metadata.slideIndex)

        // Wait for slide display animation to end
        container.setIntercepting(true)

        // Set blurred background image
        val blurPx = 30
        // Passed to BlurTransformation as a radius of 30 and a sampling of 10.
        val blurDivider = 10
        // A slide that ends before its background has loaded has its request replaced by the next
        // slide's, so whichever background loads first after a game start shows the player.
        if (metadata.transitionType == TransitionType.GameStart) gameStartPending = true
        // Success and error both call showPlayerFragment, so a missing background file still
        // releases the postponed transition, with the placeholder drawable shown instead.
        Picasso.get()
            .load(File(metadata.backgroundParams.backgroundPath))
            .error(R.drawable.bg_empty_placeholder)
            .noPlaceholder()
            .transform(BlurTransformation(activity, blurPx, blurDivider))
            .into(blurImage,
                object : Callback {
                    override fun onSuccess() {
                        showPlayerFragment()
                    }

                    override fun onError(e: Exception) {
                        showPlayerFragment()
                    }
                })

        // Let slides still in the game area run their exit transition
        gameArea.children.forEach { view: View ->
            (view as? SlideView)?.exitTransition()
        }

        // Each engine has its own view; any other engine gets the base SlideView.
        val slideView: SlideView = when (metadata.engine) {
            EngineType.Questions -> QuestionSlideView(requireContext())
            EngineType.Soundboard -> SoundboardSlideView(requireContext())
            EngineType.Video -> VideoView(requireContext())
            EngineType.Puzzle -> PuzzleSlideView(requireContext())
            EngineType.TalkType -> TalkOrTypeSlideView(requireContext())
            else -> SlideView(requireContext())
        }

        // GameStart fills the area; MoveLeft and MoveRight add the view hidden at that side with a
        // 1024:768 ratio for its enter animation. Other transition types add nothing.
        when (metadata.transitionType) {
            TransitionType.GameStart -> gameArea.addWithMatchParent(slideView)
            TransitionType.MoveLeft -> gameArea.addHiddenFromLeft(slideView, "1024:768")
            TransitionType.MoveRight -> gameArea.addHiddenFromRight(slideView, "1024:768")
            else -> {}
        }


        // The old slide is paused before the new one takes over.
        currentSlideContainer?.pause()

        // Posting defers the setup until after the new view has been added to the game area.
        gameArea.post {
            // The player may have closed before this runs.
            val activity = activity ?: return@post
            // Order: listeners, resume, setupUI, then enter. The enter callback stops intercepting
            // touches and reports either game start or a finished transition.
            currentSlideContainer = slideView
            currentSlideContainer?.setOnKeyboardRequest {
                binding.customKeyboard.showKeyboard(
                    editText = it.second,
                    isAlphaNumeric = it.first
                )
            }
            currentSlideContainer?.setOnKeyboardHide { binding.customKeyboard.hideKeyboard() }
            currentSlideContainer?.setOnSlideCompletedListener {
                vm.slideCompleted(it.first, it.second)
            }
            currentSlideContainer?.resume()
            currentSlideContainer?.setupUI(activity)
            currentSlideContainer?.enter(metadata) {
                container.setIntercepting(false)
                if (metadata.transitionType == TransitionType.GameStart) {
                    vm.gameStarted()
                } else vm.transitionCompleted()
            }


            // Layer observers are bound only once the slide's layers exist inside the post.
            setupLayerObservers(
                binding.gameArea,
                slideView.layers,
                metadata
            )
        }
    }

    /**
     * Creates ExoPlayer instance
     */
    private fun createExoPlayer(): SimpleExoPlayer? = context?.let { context ->
        SimpleExoPlayer.Builder(
            context, DefaultRenderersFactory(context)
        )
        .setTrackSelector(DefaultTrackSelector(context))
        .setLoadControl(DefaultLoadControl())
        .build()
    }

    /**
     * Observe LayerState LiveData data class changes of each layer in the slide
     */
    internal fun setupLayerObservers(
        gameArea: ConstraintLayout,
        layers: List<LayerView>,
        metadata: SlideMetadata
    ) = layers.forEachIndexed { index, layer ->
        metadata.layerParams[index].state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LayerState.Init -> {
                    // Layer index i is paired with layerParams[i], so layerParams needs at least
                    // as many entries as the slide has layers.
                    layer.setup(
                        gameArea,
                        metadata.layerParams[index],
                        if (state.isVisible) View.VISIBLE else View.INVISIBLE,
                        state.animationPlaying,
                        state.loop
                    )
                }
                // Hidden layers keep their layout space and play no animation or loop.
                LayerState.Hide -> {
                    layer.present(View.INVISIBLE, false, false)
                }

                is LayerState.Show -> {
                    layer.present(View.VISIBLE,
                        state.animationPlaying,
                        state.loop)
                }
            }
        }
    }

    /**
     * Overlaying and plain modes are handled alike here; both only show or hide the spinner.
     */
    private fun FragmentPlayerBinding.setSpinner(mode: SpinnerMode) {
        when (mode) {
            SpinnerMode.VisibleOverlaying, SpinnerMode.Visible -> spinner.show()
            SpinnerMode.GoneOverlaying, SpinnerMode.Gone -> spinner.hide()
            else -> {}
        }
    }

    /**
     * Called from both Picasso callbacks for every slide.
     */
    private fun showPlayerFragment() {
        // Only the first background after a game start starts the postponed transition and reports
        // the game as downloaded. Later slides reuse this callback with no effect.
        if (gameStartPending) {
            gameStartPending = false
            startPostponedEnterTransition()
            // The download report is posted so it runs after the current message.
            view?.post {
                playerActionsVm.gameDownLoaded(args.ALBUMID)
            }
        }
    }

    /**
     * Music resumes only when no results view is present, since that view paused it.
     */
    override fun onStart() {
        super.onStart()
        // Music and keep-screen-on follow visibility, so both stop while the fragment is in the
        // background.
        // The results view pauses the music when the game ends, so it stays paused while they show.
        if (view?.findViewById<GameResultsView>(R.id.game_results_view) == null) bgMusicPlayer?.playWhenReady = true
        // Keeps the screen on while the fragment is started.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        bgMusicPlayer?.playWhenReady = false
        super.onStop()
    }

    /**
     * Resume order: slide, vm, then the shared running flag set to true.
     */
    override fun onResume() {
        super.onResume()
        currentSlideContainer?.resume()
        vm.viewResumed()
        playerActionsVm.setPlayerRunning(true)
    }

    /**
     * Pause mirrors resume in reverse order and also stops the results view's timer when that view
     * is shown.
     */
    override fun onPause() {
        playerActionsVm.setPlayerRunning(false)
        currentSlideContainer?.pause()
        vm.viewPaused()
        this.view?.findViewById<GameResultsView>(R.id.game_results_view)?.stopTimer()
        super.onPause()
    }

    /**
     * Players are released and set to null, so later calls through the ? operators skip them; the
     * vm is told first.
     */
    override fun onDestroyView() {
        vm.playerDestroyed()
        bgMusicPlayer?.release()
        layerEffectsPlayer?.release()
        if (layerReplacementPlayer !== layerEffectsPlayer) layerReplacementPlayer?.release()
        layerEffectsPlayer = null
        layerReplacementPlayer = null
        soundEffectsPlayer?.release()
        soundEffectsPlayer = null
        bgMusicPlayer = null
        super.onDestroyView()
    }
}
