package com.alvovan.lib.managers

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.onboarding.viewmodel.LoginVm
import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import stubserver.AppServer

/**
 * G1: links given to the launcher (MarketActivity) go through the splash screen to
 * DeepLinksManager, which hands album links to the activity's listener.
 */
@RunWith(AppTestRunner::class)
class DeepLinkTest {

	private var controller: ActivityController<MarketActivity>? = null

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@After
	fun close() {
		// Unregisters the activity from DeepLinksManager, which outlives the test.
		controller?.pause()?.stop()?.destroy()
		LoginManager.getInstance().logout(null)
	}

	private fun logIn() {
		val loginVm: LoginVm = KoinJavaComponent.get(LoginVm::class.java)
		val succeeded = AppTest.latest(loginVm.loginSucceeded)
		loginVm.performLogin("parent@example.com", "kids2024")
		AppTest.idleUntil(what = "the login") { succeeded.value != null }
	}

	private fun open(link: String): MarketActivity =
		Robolectric.buildActivity(MarketActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
			.also { controller = it }.setup().get()

	@Test
	fun albumLinkOpensTheGamesLoader() {
		// The premium parent: a tap on the game would pass the premium gate too.
		logIn()
		val activity = open("kidsgames://album/5")
		AppTest.awaitDestination(activity, "gameLoaderFragment", 30)
		assertEquals(5L, AppTest.navController(activity).currentBackStackEntry!!.arguments!!.getLong("STORE_PK"))
	}

	@Test
	fun logoutLinkLogsOut() {
		logIn()
		open("https://127.0.0.1:${AppServer.port()}/application/logout/now")
		AppTest.idleUntil(what = "the logout") { !LoginManager.getInstance().isLoggedIn }
		assertNull(LoginManager.getInstance().currentAccount)
	}
}
