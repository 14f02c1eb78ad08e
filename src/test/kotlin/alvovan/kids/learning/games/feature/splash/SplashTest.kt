package alvovan.kids.learning.games.feature.splash

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import com.alvovan.lib.managers.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.AppServer

/**
 * The splash (the graph's start destination) loads the configuration and profile and
 * routes the user by OnboardingLocalDataSource's entry rules and the premium gate.
 */
@RunWith(AppTestRunner::class)
class SplashTest {

	private val port = AppServer.port()

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@After
	fun restartServer() {
		if (!AppServer.isRunning()) AppServer.start(port)
	}

	@Test
	fun firstRunLandsOnTheWelcomeScreen() {
		val activity = AppTest.launch()
		AppTest.awaitDestination(activity, "welcomeFragment")
	}

	@Test
	fun returningUserIsRoutedByThePremiumGate() {
		val premium = AppTest.launchReturningUser("parent@example.com", "kids2024")
		AppTest.awaitDestination(premium, "ttkListFragment")
		premium.finish()
		LoginManager.getInstance().logout(null)

		// Without the product the gate sends the user to the onboarding offer.
		val free = AppTest.launchReturningUser("free@example.com", "play1234")
		AppTest.awaitDestination(free, "offerFragment")
		val stage = AppTest.navController(free).currentBackStackEntry?.arguments?.getInt("OFFER_STAGE")
		assertEquals(OfferStage.Onboarding.offerStageId, stage)
	}

	@Test
	fun serverDownLandsOnPlayOffline() {
		AppServer.stop()
		val activity = AppTest.launch()
		AppTest.awaitDestination(activity, "playOfflineFragment")
	}
}
