package alvovan.kids.learning.games.player

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.onboarding.viewmodel.LoginVm
import alvovan.kids.learning.games.feature.ttk.list.TtkListFragment
import alvovan.kids.learning.games.player.view.PlayerFragment
import alvovan.kids.learning.games.player.view.ShapeView
import alvovan.kids.learning.games.player.view.SlideView
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.server.entities.AlbumStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * What the tests of launching and playing games share: the app started for a signed-in user, and
 * the user's taps on the library and the player.
 */
object Playing {

	/** Signs in through the login screen's view model and starts the app, which opens the library. */
	fun startAtLibrary(email: String = "parent@example.com", password: String = "kids2024"): ActivityController<MarketActivity> {
		KoinJavaComponent.get(LoginVm::class.java).performLogin(email, password)
		AppTest.idleUntil(what = "the login") { LoginManager.getInstance().isLoggedIn }
		// A returning user: the onboarding was finished on an earlier start.
		ComplexPreferences.getInstance().putBoolean("onboarding_finished", true)
		val controller = Robolectric.buildActivity(MarketActivity::class.java).setup()
		AppTest.awaitDestination(controller.get(), "ttkListFragment", 30)
		return controller
	}

	@Suppress("UNCHECKED_CAST")
	fun <T : Fragment> shown(activity: MarketActivity): T =
		(activity.supportFragmentManager.findFragmentById(alvovan.kids.learning.games.R.id.fragment_container) as NavHostFragment)
			.childFragmentManager.primaryNavigationFragment as T

	/** The game of storePk in the library's rows, once they have loaded. */
	fun libraryGame(activity: MarketActivity, storePk: Long): AlbumStore {
		val library = shown<TtkListFragment>(activity)
		var store: AlbumStore? = null
		AppTest.idleUntil(what = "game $storePk in the library") {
			store = library.vm.itemsList.value?.list?.flatMap { it.content ?: emptyList() }
				?.filterIsInstance<AlbumStore>()?.firstOrNull { it.pk == storePk }
			store != null
		}
		return store!!
	}

	/** Taps the game's cell in the library (its click listener hands the game to the list's view model). */
	fun tapGame(activity: MarketActivity, storePk: Long) =
		shown<TtkListFragment>(activity).vm.itemClick(libraryGame(activity, storePk), "1", "0", 0, "row")

	fun player(activity: MarketActivity) = shown<PlayerFragment>(activity)

	fun slideIndex(activity: MarketActivity): Int? = player(activity).vm.slideMetadata.value?.slideIndex

	/** Waits until the player shows slide index, and lets it come in (its transition takes 400 ms). */
	fun awaitSlide(activity: MarketActivity, index: Int) {
		AppTest.awaitDestination(activity, "playerFragment")
		AppTest.idleUntil(what = "slide $index (showing ${slideIndex(activity)})") { slideIndex(activity) == index && slideView(activity) != null }
		AppTest.idleFor(700)
	}

	/** The slide on screen. */
	fun slideView(activity: MarketActivity): SlideView? =
		player(activity).view?.findViewById<ViewGroup>(R.id.game_area)?.children?.filterIsInstance<SlideView>()?.lastOrNull()

	/** A tap of the finger at x, y of view, given to the window as the screen gives it. */
	fun tap(activity: MarketActivity, view: View, x: Float, y: Float) {
		val at = IntArray(2).also { view.getLocationInWindow(it) }
		val time = SystemClock.uptimeMillis()
		for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
			val event = MotionEvent.obtain(time, time, action, at[0] + x, at[1] + y, 0)
			activity.window.decorView.dispatchTouchEvent(event)
			event.recycle()
		}
		AppTest.idleFor(200)
	}

	fun tapSlide(activity: MarketActivity) = slideView(activity)!!.let { tap(activity, it, it.width / 2f, it.height / 2f) }

	/** The shapes of the question shown. */
	fun shapes(activity: MarketActivity): List<ShapeView> =
		slideView(activity)?.findViewById<ViewGroup>(R.id.activityContainer)?.children?.filterIsInstance<ShapeView>()?.toList() ?: emptyList()

	/** Answers the question shown: inside its first shape, or beside it in the board's corner. */
	fun answer(activity: MarketActivity, right: Boolean): ShapeView {
		AppTest.idleUntil(what = "the question's shapes") { shapes(activity).isNotEmpty() }
		val shape = shapes(activity).first()
		val (x, y) = if (right) shape.center() else 2f to 2f
		tap(activity, shape.parent as View, x, y)
		// A child hears the wrong answer out (the slide shakes meanwhile) before trying again.
		if (!right) AppTest.idleFor(1500)
		return shape
	}

	/** Waits until the question after the one of answered is asked. */
	fun awaitNextQuestion(activity: MarketActivity, answered: ShapeView) =
		AppTest.idleUntil(what = "the next question") { shapes(activity).let { it.isNotEmpty() && answered !in it } }

	/** A Room query, off the main thread as Room wants. */
	fun <T> io(query: () -> Single<T>): T = query().subscribeOn(Schedulers.io()).blockingGet()
}
