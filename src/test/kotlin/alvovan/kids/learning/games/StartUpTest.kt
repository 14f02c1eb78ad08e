package alvovan.kids.learning.games

import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import br.com.kots.mob.complex.preferences.ComplexPreferences
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubserver.AppServer

/**
 * The manifest's application (AlvoVanPlayer) starts whole and its launcher activity
 * (MarketActivity) hosts the navigation graph; a lost network sends a screen to play-offline.
 */
@RunWith(AppTestRunner::class)
class StartUpTest {

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@Test
	fun eachStartCountsASessionAndShowsTheSplash() {
		assertEquals(1, ComplexPreferences.getInstance().getInteger("app_session", 0))
		val first = AppTest.launch()
		assertEquals("splashScreenFragment", AppTest.destination(first))
		first.finish()

		// The next start of the process: Koin ends with the old process, the application starts
		// again over the stored preferences.
		stopKoin()
		(RuntimeEnvironment.getApplication() as AlvoVanPlayer).onCreate()
		assertEquals(2, ComplexPreferences.getInstance().getInteger("app_session", 0))
		assertEquals("splashScreenFragment", AppTest.destination(AppTest.launch()))
	}

	@Test
	fun losingTheNetworkOpensPlayOffline() {
		val activity = AppTest.launch()
		AppTest.awaitDestination(activity, "welcomeFragment")

		val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
		connectivity.setActiveNetworkInfo(null)
		connectivity.networkCallbacks.forEach { it.onLost(null) }
		AppTest.awaitDestination(activity, "playOfflineFragment")
	}
}
