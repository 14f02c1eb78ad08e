package com.alvovan.lib.managers

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.offer.view.OfferFragment
import alvovan.kids.learning.games.feature.onboarding.viewmodel.LoginVm
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.server.ServerApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.AppServer

/**
 * Links given to the launcher (MarketActivity) go through the splash screen to
 * DeepLinksManager, which hands album links to the activity's listener.
 */
@RunWith(AppTestRunner::class)
class DeepLinkTest {

	private var controller: ActivityController<MarketActivity>? = null

	@Before
	fun cleanUp() {
		AppServer.reset()
		// Activities of earlier tests in this JVM are never destroyed, and stay registered with the
		// process-wide DeepLinksManager.
		(DeepLinksManager::class.java.getDeclaredField("mDeepLinkListeners").apply { isAccessible = true }
			.get(DeepLinksManager.getInstance()) as MutableList<*>).clear()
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

	/** Starts the launcher activity, with a link to open if given. */
	private fun open(link: String? = null): MarketActivity =
		Robolectric.buildActivity(MarketActivity::class.java, link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) })
			.also { controller = it }.setup().get()

	@Test
	fun albumLinkOpensTheGamesLoader() {
		// A deep-linked album starts without the premium check (LibraryVm); a premium parent passes it anyway.
		logIn()
		val activity = open("kidsgames://album/5")
		// The loader may hand on to the player between two looks at the screen shown.
		val loader = AppTest.awaitVisited(AppTest.visits(activity), "gameLoaderFragment", 30)
		assertEquals(5L, loader!!.getLong("STORE_PK"))
	}

	@Test
	fun linkGivenToTheRunningAppOpensItsGame() {
		logIn()
		ComplexPreferences.getInstance().putBoolean("onboarding_finished", true)
		val activity = open()
		AppTest.awaitDestination(activity, "ttkListFragment")
		// The game's web link by hash; the new splash screen reads it from the activity's intent.
		val visits = AppTest.visits(activity)
		controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1:${AppServer.port()}/activities/g/a8ebdc7378")))
		assertEquals(5L, AppTest.awaitVisited(visits, "gameLoaderFragment", 30)!!.getLong("STORE_PK"))
	}

	@Test
	fun linksInAWebPageAreHandledInTheApp() {
		logIn()
		val activity = open()
		val page = {
			UiManager.getInstance().openWebviewDialog(activity.supportFragmentManager, "https://127.0.0.1:${AppServer.port()}/reports/insights/")
			AppTest.idleFor(100)
			val dialog = activity.supportFragmentManager.findFragmentByTag("webviewDialog") as DialogFragment
			dialog to dialog.dialog!!.findViewById<WebView>(R.id.webview)
		}
		val (offerDialog, offerPage) = page()
		assertTrue(shadowOf(offerPage).webViewClient.shouldOverrideUrlLoading(offerPage, "kidsgames://offer/7"))
		AppTest.idleFor(100)
		assertFalse(offerDialog.isAdded)
		// The offer screen then asks the server for the linked page.
		AppTest.navController(activity).navigate(MainNavGraphDirections.actionGlobalOfferFragment())
		AppTest.awaitDestination(activity, "offerFragment")
		AppTest.idleFor(100)
		assertEquals("7", (activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
			.childFragmentManager.primaryNavigationFragment as OfferFragment).vm.offerId)

		val (_, albumPage) = page()
		val visits = AppTest.visits(activity)
		shadowOf(albumPage).webViewClient.shouldOverrideUrlLoading(albumPage, "https://127.0.0.1/application/album/5")
		AppTest.awaitVisited(visits, "gameLoaderFragment")

		// A link out of the app, with no query of its own, opens the browser with the app's id and
		// API version as its query.
		val (_, helpPage) = page()
		shadowOf(helpPage).webViewClient.shouldOverrideUrlLoading(helpPage, "safari://example.com/help")
		assertEquals("http://example.com/help?bundle_id=${activity.packageName}&ver=${ServerApiManager.API_VERSION}",
			shadowOf(activity).nextStartedActivity.dataString)
	}

	@Test
	fun logoutLinkLogsOut() {
		logIn()
		open("https://127.0.0.1:${AppServer.port()}/application/logout/now")
		AppTest.idleUntil(what = "the logout") { !LoginManager.getInstance().isLoggedIn }
		assertNull(LoginManager.getInstance().currentAccount)
	}
}
