package com.alvovan.lib.activities.share

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.onboarding.viewmodel.LoginVm
import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.alvovan.lib.managers.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.AppServer

/** A game shared to the app opens its assignment page for the logged-in parent. */
@RunWith(AppTestRunner::class)
class ShareWebViewTest {

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@After
	fun logOut() {
		// Logging out after each test keeps the next test's first, logged-out share meaningful.
		LoginManager.getInstance().logout(null)
	}

	/**
	 * Each call builds and sets up a new activity, so every share is read from a fresh intent.
	 */
	private fun share(text: String) = Robolectric.buildActivity(ShareWebViewActivity::class.java,
		Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)).setup().get()

	@Test
	fun sharedGameOpensItsAssignmentPageWhenLoggedIn() {
		assertNull(share("5").supportFragmentManager.findFragmentByTag("webviewDialog"))

		val loginVm: LoginVm = KoinJavaComponent.get(LoginVm::class.java)
		// The watch starts before the login, so the wait below can see its outcome.
		val succeeded = AppTest.latest(loginVm.loginSucceeded)
		loginVm.performLogin("parent@example.com", "kids2024")
		AppTest.idleUntil(what = "the login") { succeeded.value != null }

		val dialog = share("5").supportFragmentManager.findFragmentByTag("webviewDialog") as DialogFragment
		val page = shadowOf(dialog.dialog!!.findViewById<WebView>(R.id.webview))
		assertEquals("https://127.0.0.1:${AppServer.port()}/reports/album/5/assign/", page.lastLoadedUrl)
		assertEquals(LoginManager.getInstance().currentAccount.token, page.lastAdditionalHttpHeaders["TINYTOKEN"])
	}
}
