/*
 * Shows the onboarding welcome screen: a bundled video plays in a player view while a button runs
 * a progress indicator. Playback reaching its end, or a tap on the button, marks the welcome as
 * seen and reports completion to the onboarding view model. Navigation comes from that view
 * model's destination events, which this fragment observes. The player is built with the view,
 * starts and stops with the fragment's resume and pause, and is released with the view.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentLearnEnglishWelcomeBinding
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm

class LearnEnglishWelcomeFragment : ConnectionAwareFragment() {

    /**
     * Koin scopes this view model to the host activity, so it is the same instance the other
     * onboarding fragments there use.
     */
    override val vm: OnboardingVm by sharedViewModel()

    override val logTag: String = LearnEnglishWelcomeFragment::class.java.simpleName

    override var requestedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    /**
     * Sends the user to the global play-offline destination.
     */
    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
    }

    /**
     * Built in initVideo only when a context is available, so it stays null otherwise and every
     * use goes through a safe call.
     */
    private var player: SimpleExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLearnEnglishWelcomeBinding.inflate(inflater)
        // Observing with the view's lifecycle drops the observer when the view is destroyed, so a
        // recreated view never navigates twice for one event.
        vm.navigateToDestination.observe(viewLifecycleOwner, Observer { findNavController().safeNavigate(it) })
        binding.lifecycleOwner = viewLifecycleOwner
        // initVideo must run before the player is attached below, or the video view would receive
        // null or a released player.
        initVideo()
        binding.videoView.player = player
        binding.button.setOnClickListener { finish() }
        binding.button.runProgress(5000)
        Tinalytics.track(OnboardingEvents.OnBoardingWelcomeScreenPresented())
        return binding.root
    }

    private fun initVideo(){
        // A recreated view would otherwise leave the earlier player alive.
        player?.release()
        context?.let {
            player = SimpleExoPlayer.Builder(it).setTrackSelector(DefaultTrackSelector(it)).build()

            // The raw video resource's uri; the player opens the resource itself
            val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.welcome_learn_english))
            player?.prepare(ProgressiveMediaSource.Factory(DefaultDataSourceFactory(it, Util.getUserAgent(it, "AlvoVan"), DefaultBandwidthMeter.Builder(it).build())).createMediaSource(dataSpec.uri))

            player?.addListener(object : Player.EventListener{
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    // Reaching the end of the video and tapping the button both lead to finish(). The
                    // pause as the screen goes reports the ended state again: that one is not an end.
                    if(playWhenReady && playbackState == Player.STATE_ENDED) finish()
                }
            })

            // Starts playback once preparation finishes, without waiting for onResume.
            player?.playWhenReady = true
        }
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onPause() {
        // Stopped before the base pause so the video halts while the screen is hidden; onResume
        // starts it again.
        player?.playWhenReady = false
        super.onPause()
    }

    override fun onDestroyView() {
        // Frees the player with the view, matching its creation in onCreateView.
        player?.release()
        super.onDestroyView()
    }

    private fun finish(){
        // Clearing this flag records that the welcome screen was shown, before the view model is
        // told.
        ComplexPreferences.getInstance().putBoolean("first_time_welcome_launch", false)
        vm.welcomeScreenCompleted()
    }
}
