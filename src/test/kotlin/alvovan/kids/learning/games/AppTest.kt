package alvovan.kids.learning.games

import alvovan.kids.learning.games.activities.MarketActivity
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.listeners.LoginListener
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.server.common.ServerError
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the tests share: the app's launcher activity started as the launcher starts it, its
 * navigation, and running the main looper while the app's background work (network, database)
 * goes on in real time.
 */
object AppTest {

	/** Runs the main looper in 100 ms steps until [done] holds; fails after [seconds]. */
	fun idleUntil(seconds: Int = 20, what: String = "the app to get there", done: () -> Boolean) {
		val end = System.currentTimeMillis() + seconds * 1000L
		while (!done()) {
			check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
			Thread.sleep(20)
		}
	}

	/** Runs the main looper for [millis] of app time, letting background work go on meanwhile. */
	fun idleFor(millis: Long) {
		var left = millis
		while (left > 0) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(100, left)))
			Thread.sleep(20)
			left -= 100
		}
	}

	/** Starts MarketActivity, the manifest's launcher, and shows it. */
	fun launch(): MarketActivity = Robolectric.buildActivity(MarketActivity::class.java).setup().get()

	/**
	 * Starts the app as a user comes back to it: [email] logged in (see [logIn]) and onboarding
	 * finished (the flag OnboardingVm.doOnFinish stores) in an earlier session. The splash then
	 * routes by the premium gate: the library for a premium account, else the offer.
	 */
	fun launchReturningUser(email: String, password: String): MarketActivity {
		logIn(email, password)
		ComplexPreferences.getInstance().putBoolean("onboarding_finished", true)
		return launch()
	}

	/**
	 * Logs [email] in through the app's LoginManager and waits for the answer (AppTestLifecycle drops
	 * the logged-in LoginManager after the test).
	 */
	fun logIn(email: String, password: String) {
		var answer: Any? = null
		LoginManager.getInstance().login(email, password, object : LoginListener {
			override fun alreadyLoggedIn() { answer = "already logged in" }
			override fun alreadyLoggedOut() {}
			override fun onRequestError(error: ServerError) { answer = error }
			override fun onRequestSucceed(obj: Any) { answer = obj }
		})
		idleUntil(what = "the login of $email") { answer != null }
		check(LoginManager.getInstance().isLoggedIn) { "$email did not log in: $answer" }
	}

	fun navController(activity: MarketActivity): NavController =
		(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

	/** The resource name of the destination shown, e.g. "welcomeFragment". */
	fun destination(activity: MarketActivity): String =
		navController(activity).currentDestination?.let { activity.resources.getResourceEntryName(it.id) } ?: ""

	/** Waits until the app shows [name], its fragment's view created. */
	fun awaitDestination(activity: MarketActivity, name: String, seconds: Int = 20) {
		idleUntil(seconds, "destination $name (showing ${destination(activity)})") { destination(activity) == name }
		shadowOf(Looper.getMainLooper()).idle()
	}

	/**
	 * Records from now on the destinations [activity] shows, with their arguments: a screen the app
	 * passes through (the games loader) may be gone before [awaitDestination] looks again.
	 */
	fun visits(activity: MarketActivity): Visits = Visits(activity).also { navController(activity).addOnDestinationChangedListener(it) }

	/** Waits until [visits] has seen [name]; gives the arguments it was first shown with. */
	fun awaitVisited(visits: Visits, name: String, seconds: Int = 20): Bundle? {
		idleUntil(seconds, "destination $name (visited ${visits.names})") { name in visits.names }
		return visits.arguments[visits.names.indexOf(name)]
	}

	class Visits(private val activity: MarketActivity) : NavController.OnDestinationChangedListener {
		val names = mutableListOf<String>()
		val arguments = mutableListOf<Bundle?>()
		override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
			names += activity.resources.getResourceEntryName(destination.id)
			this.arguments += arguments
		}
	}

	/** Keeps the latest value [live] gives, observed for the rest of the test. */
	fun <T> latest(live: LiveData<T>): Latest<T> = Latest<T>().also { live.observeForever(it) }

	class Latest<T> : Observer<T> {
		var value: T? = null
		override fun onChanged(t: T) {
			value = t
		}
	}
}
