/*
 * Landscape screen that hosts the navigation graph in fragment_container and turns player and
 * deep-link events into navigation. Share events open the share flow. Close events pop the game
 * loader, or a single screen, and report completed games. Temporary games are cleared when the
 * screen is created and again when it is destroyed. While alive, the activity listens to
 * DeepLinksManager and routes its album, play and share targets to the games list or the share
 * handler.
 */
package alvovan.kids.learning.games.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.alvovan.lib.activities.BaseMonetizationActivity
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.listeners.DeepLinkListener
import com.alvovan.lib.managers.DeepLinksManager
import com.alvovan.lib.utils.ShareUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm
import alvovan.kids.learning.games.feature.rating.viewmodel.RateUsVm

class MarketActivity : BaseMonetizationActivity(), DeepLinkListener {
	private val rateUsVm by lazy {
		getViewModel(clazz = RateUsVm::class)
	}
	private val downloadManagerVm by lazy {
		getViewModel(clazz = DownloadManagerVm::class)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Set before super.onCreate and the layout inflation so the window starts in landscape.
		requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
		super.onCreate(savedInstanceState)
		DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_market)

		val playerActionsVm by lazy {
			getViewModel(clazz = PlayerActionsVm::class)
		}
		playerActionsVm.shareGameEvent.observe(this, { story ->
			ShareUtils.shareGame(this@MarketActivity, story)
		})
		playerActionsVm.playerCloseAction.observe(this, { playerAction ->
			try {
				// getBackStackEntry throws IllegalArgumentException when the loader is not on the
				// back stack, and the catch below turns that case into a single pop. When the
				// loader is present, the inclusive pop removes the loader and every screen above
				// it.
				if (supportFragmentManager.findFragmentById(R.id.fragment_container)
						?.findNavController()
						?.getBackStackEntry(R.id.gameLoaderFragment) != null
				) {
					supportFragmentManager.findFragmentById(R.id.fragment_container)
						?.findNavController()
						?.popBackStack(R.id.gameLoaderFragment, true)
				} else {
					popPlayer()
				}
			} catch (e: IllegalArgumentException) {
				popPlayer()
			}
			// Only Completed and EndScreenX report a finished game. A null reason or any other
			// reason just closes the player.
			playerAction?.let {
				when (playerAction) {
					GameEndReason.Completed,
					GameEndReason.EndScreenX,
					-> playerActionsVm.gameCompleted(playerAction)

					else -> {}
				}
			}
		})

		// Leftover temporary games are removed before the list is refreshed.
		downloadManagerVm.clearTempGames()
		downloadManagerVm.updateGames()
		// DeepLinksManager starts this activity for a link, then hands the link's target to its listeners.
		DeepLinksManager.getInstance().registerDeepLinkListener(this)
	}

	private fun popPlayer() {
		supportFragmentManager.findFragmentById(R.id.fragment_container)
			?.findNavController()
			?.popBackStack()
	}

	override fun onDestroy() {
		// The listener is removed first, so no deep link reaches an activity that is being
		// destroyed.
		DeepLinksManager.getInstance().unregisterDeepLinkListener(this)
		downloadManagerVm.clearTempGames()
		super.onDestroy()
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		// The splash screen reads the link from the activity's intent.
		setIntent(intent)
		// Lets the navigation graph route a link that arrives while this activity is already open.
		supportFragmentManager.findFragmentById(R.id.fragment_container)
			?.findNavController()
			?.handleDeepLink(intent)
	}

	// Album and play links open the game through the games list, as a store link does.
	override fun onGameContent(gameId: String) = openAlbumStore(gameId)

	override fun onGameInDownloadProgress(id: String) = openAlbumStore(id)

	override fun onShareCourse(courseId: String) = ShareUtils.handleShare(this, courseId)

	// No screen shows a single course, a lesson, another user's profile or an assignment's outcome.
	override fun onCourseClicked(courseId: String) {}

	override fun onCoursePlayClicked(courseId: String, lessonId: String, assignmentId: String) {}

	override fun onProfileClicked(id: String) {}

	override fun onAssigned() {}

	/**
	 * Only numeric ids navigate. "42" opens the games list with storePk 42, while "abc" gives null
	 * from toLongOrNull and returns without any navigation.
	 */
	private fun openAlbumStore(storePk: String) {
		val pk = storePk.toLongOrNull() ?: return
		supportFragmentManager.findFragmentById(R.id.fragment_container)
			?.findNavController()
			?.safeNavigate(MainNavGraphDirections.actionGlobalTtkListFragment().setStorePk(pk))
	}

	/**
	 * Supplies the layout's root view to the base monetization activity.
	 */
	override fun parentView(): ViewGroup {
		return findViewById(R.id.root)
	}
}
