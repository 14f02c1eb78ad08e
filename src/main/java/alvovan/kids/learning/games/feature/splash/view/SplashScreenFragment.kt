/*
 * Shows the splash animation and intro sound while the view model picks where the app goes next.
 * In onCreate the launching intent's link and the nav arguments become a DeepLinkType, any offer
 * id is saved to shared preferences, and the view model is asked for a destination. onCreateView
 * observes the view model's destination and language events. Each destination plays the closing
 * part of the Lottie animation, and navigation runs only when that part ends. Going offline routes
 * to the offline play screen.
 */
package alvovan.kids.learning.games.feature.splash.view

import android.animation.Animator
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.DeepLinkSource
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.DeepLinksManager
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.server.ServerApiManager
import com.alvovan.lib.utils.AgeLanguageUtils
import com.yariksoffice.lingver.Lingver

import org.koin.androidx.viewmodel.ext.android.viewModel

import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.databinding.NewSplashScreenFragmentBinding
import alvovan.kids.learning.games.feature.splash.viewmodel.SplashScreenVm
import alvovan.kids.learning.games.player.view.createMediaPlayer
import alvovan.kids.learning.games.player.view.playAsset

class SplashScreenFragment : ConnectionAwareFragment() {

    /**
     * Prefix that haveDeepLinksByHash checks the intent link against.
     */
    private val BASE_URL = "https://" + ServerApiManager.SERVER_API_PROD
    /**
     * Kept so navigate can replay the animation in the view built by onCreateView; it is null
     * before that.
     */
    private var lottieView: LottieAnimationView? = null
    override var requestedOrientation: Int = SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    override val logTag: String = SplashScreenFragment::class.java.simpleName
    private val args: SplashScreenFragmentArgs by navArgs()
    override val vm: SplashScreenVm by viewModel()

    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // args.albumHash is used only when the intent link starts with the activities prefix;
        // otherwise it is ignored.
        val albumHash =
            if (haveDeepLinksByHash(activity)) {
                args.albumHash
            } else {
                null
            }
        // A hash takes priority over storePk, and a storePk of 0 counts as absent. For example, a
        // hash link with storePk 5 yields HashDeepLink.
        val deepLinkDestination = when {
            albumHash != null -> DeepLinkType.HashDeepLink(albumHash)
            args.storePk != 0L -> DeepLinkType.StorePkDeepLink(args.storePk)
            else -> DeepLinkType.NoDeepLink
        }
        // The offer id is read only when DeepLinksManager.handleLink returned true for the intent
        // link.
        val offerId = if (haveDeepLinks(activity)) args.offerId else null
        offerId?.let {
            SharedPrefManager.getInstance().putString("deep_link_offer_page_id", it)
        }
        vm.loadNextDestination(logTag, deepLinkDestination)

        // Create and start the sound player for the splash screen
        val soundPlayer = createMediaPlayer(context)
        // The player is released in onComplete. If createMediaPlayer returns null, no sound plays.
        soundPlayer?.playAsset(
            "MediaResources/Sounds/c_w_sounds/intro/intro.mp3",
            1.0f,
            false,
            onComplete = {
                soundPlayer.release()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        remoteLogger.identifyScreen("splash_screen")
        val binding = NewSplashScreenFragmentBinding.inflate(inflater)
        // Each emitted direction goes through navigate, so leaving the screen waits for the
        // closing animation.
        vm.navigateToDestination.observe(viewLifecycleOwner) { direction ->
            navigate(direction)
        }
        vm.updateLanguage.observe(viewLifecycleOwner) {
            // The locale is applied only while the fragment still has an activity.
            AgeLanguageUtils.getSelectedLocale().subscribe({
                activity?.let { activity -> Lingver.getInstance().setLocale(activity, it) }
            }, {
                // Errors are ignored
            })
        }
        lottieView = binding.lottieAnim
        // Only the first half of the animation plays while loading; navigate later plays 0.5 to
        // 0.78 at 1.5x speed.
        lottieView?.setMinAndMaxProgress(0f, 0.5f)
        
        // Attach the current user to crash reports
        FirebaseCrashlytics.getInstance().setUserId(LoginManager.getInstance().currentAccount?.userPk ?: "")
        
        return binding.root
    }

    private fun navigate(direction: NavDirections) {
        lottieView?.apply {
            setMinAndMaxProgress(0.5f, 0.78f)
            setSpeed(1.5f)
            background =
                ContextCompat.getDrawable(
                    AlvoVanApplication.getAppContext(),
                    R.drawable.bg_ttk_list_gradient_2
                )
            playAnimation()
            // The listener is added after playAnimation starts, and it navigates once the segment
            // ends.
            addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        findNavController().safeNavigate(direction)
                        // All listeners are removed after navigating, so this animation's later
                        // ends do not navigate again.
                        lottieView?.removeAllAnimatorListeners()
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}
                }
            )
        }
    }

    /**
     * Returns false when there is no activity, intent or data. Otherwise it returns whatever
     * handleLink returns.
     */
    private fun haveDeepLinks(activity: FragmentActivity?): Boolean =
        activity?.intent?.data?.let {
            DeepLinksManager.getInstance().handleLink(activity, it.toString(), DeepLinkSource.EXTERNAL)
        } ?: run { false }

    /**
     * A plain prefix test with no DeepLinksManager call. For example, BASE_URL followed by
     * /activities/g matches, while /activities/x does not.
     */
    private fun haveDeepLinksByHash(activity: FragmentActivity?): Boolean =
        activity?.intent?.data?.toString()?.startsWith("$BASE_URL/activities/g") ?: false
}
