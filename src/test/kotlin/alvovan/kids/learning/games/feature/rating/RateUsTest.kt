package alvovan.kids.learning.games.feature.rating

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.rating.view.FeedbackDialog
import alvovan.kids.learning.games.feature.rating.viewmodel.RateUsVm
import android.view.View
import android.widget.EditText
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.managers.SharedPrefManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import stubserver.AppServer

/**
 * The library asks for a rating when a game is completed (PlayerActionsVm.gameCompleted,
 * as MarketActivity calls it when the player closes), by the rule of completed games and
 * ratedTheApp, and the rate-us screen's answers: a store review, or feedback posted to the debug
 * channel.
 */
@RunWith(AppTestRunner::class)
class RateUsTest {

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@Test
	fun firstCompletedGameOpensRateUsOnce() {
		val activity = openLibrary()

		completeGame(activity)
		AppTest.awaitDestination(activity, "rateUsKidsFragment")
		activity.findViewById<View>(R.id.close_button).performClick()
		AppTest.awaitDestination(activity, "ttkListFragment")

		completeGame(activity)
		assertEquals("ttkListFragment", AppTest.destination(activity))
		assertEquals(2, SharedPrefManager.getInstance().getInt("completedGamesCount"))
	}

	@Test
	fun highRatingGoesToTheStoreReviewAndCloses() {
		val activity = openLibrary()
		completeGame(activity)
		AppTest.awaitDestination(activity, "rateUsKidsFragment")

		// The in-app review stand-in grants a review flow that completes at once.
		activity.findViewById<View>(R.id.button_click_area).performClick()

		AppTest.awaitDestination(activity, "ttkListFragment")
		assertTrue(AppServer.records("slack").isEmpty())
	}

	@Test
	fun userWhoRatedIsNotAsked() {
		val activity = openLibrary()
		// What the rate-us screen stores when the rating went to the store page.
		activity.getViewModel<RateUsVm>().userRatedApp()
		AppTest.idleUntil(what = "ratedTheApp stored") { SharedPrefManager.getInstance().getBoolean("ratedTheApp") }

		completeGame(activity)

		assertEquals("ttkListFragment", AppTest.destination(activity))
		assertEquals(1, SharedPrefManager.getInstance().getInt("completedGamesCount"))
	}

	@Test
	fun lowRatingPostsTheFeedbackWritten() {
		val activity = openLibrary()
		completeGame(activity)
		AppTest.awaitDestination(activity, "rateUsKidsFragment")

		activity.findViewById<View>(R.id.feedback).performClick()
		AppTest.idleUntil(what = "the feedback dialog") { activity.supportFragmentManager.findFragmentByTag("dialog") is FeedbackDialog }
		val dialog = (activity.supportFragmentManager.findFragmentByTag("dialog") as FeedbackDialog).dialog!!
		dialog.findViewById<EditText>(R.id.description_text).setText("More animal games, please")
		dialog.findViewById<View>(R.id.confirm_button).performClick()

		AppTest.awaitDestination(activity, "ttkListFragment")
		AppTest.idleUntil(what = "the feedback post") { AppServer.records("slack").isNotEmpty() }
		val post = JSONObject(AppServer.records("slack").single()["body"]!!)
		assertEquals("More animal games, please", post.getString("text"))
		assertEquals("#users-feedback", post.getString("channel"))
		assertEquals("danalevin__android_user", post.getString("username"))
	}

	/** The premium account comes back to the app: the splash opens the library. */
	private fun openLibrary(): MarketActivity =
		AppTest.launchReturningUser("parent@example.com", "kids2024").also { AppTest.awaitDestination(it, "ttkListFragment") }

	/** Finishes a game as MarketActivity reports it, and waits until the library has counted it. */
	private fun completeGame(activity: MarketActivity) {
		val counted = SharedPrefManager.getInstance().getInt("completedGamesCount") + 1
		activity.getViewModel<PlayerActionsVm>().gameCompleted(GameEndReason.Completed)
		AppTest.idleUntil(what = "the completed game counted") { SharedPrefManager.getInstance().getInt("completedGamesCount") == counted }
		AppTest.idleFor(300)
	}
}
