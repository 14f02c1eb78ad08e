package alvovan.kids.learning.games.player

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.player.Playing.answer
import alvovan.kids.learning.games.player.Playing.awaitNextQuestion
import alvovan.kids.learning.games.player.Playing.awaitSlide
import alvovan.kids.learning.games.player.Playing.io
import alvovan.kids.learning.games.player.Playing.player
import alvovan.kids.learning.games.player.Playing.slideIndex
import alvovan.kids.learning.games.player.Playing.tap
import alvovan.kids.learning.games.player.Playing.tapGame
import alvovan.kids.learning.games.player.Playing.tapSlide
import alvovan.kids.learning.games.player.view.GameResultsView
import alvovan.kids.learning.games.player.view.LayerView
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import android.widget.Button
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.room.dao.GameDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.AppServer

/**
 * The player, opened from the library, plays a game of the stand-in server through its
 * reading and question slides to the results, and reports the play.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w800dp-h480dp-land")
class PlayerTest {

	private val gameDao: GameDao get() = KoinJavaComponent.get(GameDao::class.java)

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@After
	fun logOut() {
		LoginManager.getInstance().logout(null)
	}

	/**
	 * Game 2 (album 102): a reading slide, a question slide with two questions, a picture slide.
	 */
	@Test
	fun rightAnswersAdvanceAndTheFinishedGameIsReportedWithItsResults() {
		val activity = Playing.startAtLibrary().get()
		tapGame(activity, 2)
		awaitSlide(activity, 0)

		// The reading slide ends once tapped and its recording has played.
		tapSlide(activity)
		awaitSlide(activity, 1)
		assertEquals(1, io { gameDao.getLastPlayedSlide(102) }.slideIndex)

		// A wrong answer keeps the question; a right one moves to the second question, then on.
		answer(activity, right = false)
		awaitNextQuestion(activity, answer(activity, right = true))
		assertEquals(1, slideIndex(activity))
		answer(activity, right = true)
		awaitSlide(activity, 2)
		val progress = io { gameDao.getAlbumProgress(102) }.single { it.slideIndex == 1 }
		assertEquals(2, progress.correctAnswers)
		assertEquals(1, progress.wrongAnswers)
		assertEquals(2, io { gameDao.getLastPlayedSlide(102) }.slideIndex)

		tapSlide(activity)
		AppTest.idleUntil(what = "the report") { AppServer.records("reports").isNotEmpty() }
		val report = AppServer.records("reports").single()
		assertEquals("102", report["album_pk"])
		assertEquals("66", report["score"])
		assertNull(report["skip_reason"])
		// A finished game starts again from its first slide.
		assertEquals(0, io { gameDao.getLastPlayedSlide(102) }.slideIndex)

		// The results show whether the user follows the game's author, as the server says.
		val results = awaitResults(activity)
		val follow = results.findViewById<Button>(R.id.follow_button)
		assertEquals(activity.getString(R.string.following), follow.text)
		follow.performClick()
		AppTest.idleUntil(what = "the unfollow") { !io { KoinJavaComponent.get(com.alvovan.lib.data.network.RetrofitRequests::class.java).getAlbumSocials(2) }.socials.followed }

		// Share offers the game's name and its web page, a link the app opens as the game.
		results.findViewById<android.view.View>(R.id.share_btn).performClick()
		val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
		assertEquals("Ten Little Ducks\nhttps://127.0.0.1:${AppServer.port()}/activities/albumStore/2", share.getStringExtra(Intent.EXTRA_TEXT))

		// Replay plays the game again from its first slide.
		results.findViewById<android.view.View>(R.id.replay_btn).performClick()
		awaitSlide(activity, 0)
		assertEquals(2, AppServer.records("albumPlayed").size)
	}

	/**
	 * Game 1 (album 101): a reading slide that goes on by itself, one question. Entered as a
	 * learning plan's unit would enter it, through the app's action to the loader with the unit's
	 * course and plan; the minimum score is the course's (60), which the learning plan screen does
	 * not hand over yet.
	 */
	@Test
	fun aScoreUnderTheMinimumIsReportedSkippedAndNextClosesThePlayer() {
		val activity = Playing.startAtLibrary().get()
		AppTest.navController(activity).navigate(
			MainNavGraphDirections.actionGlobalGameLoaderFragment().setSTOREPK(1).setALBUMID(101)
				.setCourseId("11").setCurriculumId("1").setCourseName("Counting").setCurriculumName("Math Adventure")
				.setMinScore(60)
		)
		awaitSlide(activity, 1)
		answer(activity, right = false)
		answer(activity, right = true)

		AppTest.idleUntil(what = "the report") { AppServer.records("reports").isNotEmpty() }
		val report = AppServer.records("reports").single()
		assertEquals("50", report["score"])
		assertEquals("11", report["course_id"])
		assertEquals("1", report["curriculum_id"])
		assertTrue(report["skip_reason"]!!.isNotEmpty())

		// Next closes loader and player; the library hears of the completed game and, it being
		// the user's first, asks for a rating.
		awaitResults(activity).findViewById<android.view.View>(R.id.progress_wheel).performClick()
		AppTest.awaitDestination(activity, "rateUsKidsFragment")
		assertTrue(runCatching { AppTest.navController(activity).getBackStackEntry(R.id.gameLoaderFragment) }.isFailure)
		assertTrue(runCatching { AppTest.navController(activity).getBackStackEntry(R.id.playerFragment) }.isFailure)
	}

	/**
	 * The player's entry waits for its blurred background, which Picasso loads from the
	 * game's files; once it has, the player stands alone in the app's container, results included.
	 */
	@Test
	fun anOpenedGameShowsThePlayerInPlaceOfTheLoader() {
		val activity = Playing.startAtLibrary().get()
		tapGame(activity, 1)
		awaitSlide(activity, 1)
		val root = player(activity).requireView()
		assertEquals(1f, root.alpha)
		assertNotNull(root.findViewById<ImageView>(R.id.blur_image).drawable)
		// The loader's view has left the nav host's container.
		assertEquals(listOf(root), (root.parent as ViewGroup).children.toList())
		answer(activity, right = true)
		assertTrue(awaitResults(activity).isShown)
	}

	/** A layer asked to show while it still fades out fades back in and stays shown. */
	@Test
	fun aLayerShownAgainWhileFadingOutStaysShown() {
		val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
		val layer = LayerView(activity).also { activity.setContentView(it) }
		layer.present(View.INVISIBLE, false, false)
		layer.present(View.VISIBLE, false, false)
		AppTest.idleFor(1000)
		assertEquals(View.VISIBLE, layer.visibility)
		assertEquals(1f, layer.alpha)
	}

	/**
	 * A game left on its second slide is on the device up to that slide: the next tap opens the
	 * player without the loader, at that slide.
	 */
	@Test
	fun aHalfPlayedGameReopensAtItsLastSlide() {
		val activity = Playing.startAtLibrary().get()
		tapGame(activity, 2)
		awaitSlide(activity, 0)
		tapSlide(activity)
		awaitSlide(activity, 1)
		player(activity).view!!.findViewById<android.view.View>(R.id.close_button).performClick()
		AppTest.awaitDestination(activity, "ttkListFragment")

		val visits = AppTest.visits(activity)
		tapGame(activity, 2)
		awaitSlide(activity, 1)
		assertEquals(listOf("ttkListFragment", "playerFragment"), visits.names)
	}

	private fun awaitResults(activity: alvovan.kids.learning.games.activities.MarketActivity): GameResultsView {
		var results: GameResultsView? = null
		AppTest.idleUntil(what = "the results") {
			results = player(activity).view?.findViewById(R.id.game_results_view)
			results != null
		}
		return results!!
	}
}
