/*
 * End-to-end tests that start MarketActivity as a returning account through Library.open and drive
 * the library, its side menu and the dialogs it raises with taps, polling with AppTest.idleUntil
 * until each result appears. Outcomes are checked in four places: the library view model's rows,
 * the HistoryDao, SharedPrefManager, and what AppServer recorded or stores per account.
 * openSideMenu must run before tapMenuItem, musicSwitch or gameMusicRow, because those helpers
 * only look at menu rows that are laid out. fetch repeats a request outside the app with the same
 * TINYTOKEN header, so the tests can check whether the server still accepts a session.
 */
package alvovan.kids.learning.games.feature.ttk.list

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.offer.usecase.StartFreemiumPlanUseCase
import alvovan.kids.learning.games.room.dao.HistoryDao
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.dialogs.WebViewDialog
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.server.ServerApiManager
import com.alvovan.lib.server.entities.AlbumStore
import io.reactivex.schedulers.Schedulers
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import stubserver.AppServer

/**
 * The games library of a signed-in account, its side menu, logging out, the server's pages
 * in the web view, and the marketing consent question, from the app's start against the stand-in
 * server.
 */
@RunWith(AppTestRunner::class)
class LibraryTest {

	/**
	 * Runs before every test, so each test starts with empty server records; the single() and
	 * isNotEmpty() checks below depend on this.
	 */
	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@Test
	fun libraryShowsTheAccountsRowsAndAPlayedGameChangesThem() {
		val activity = Library.open()
		val library = Library.screen<TtkListFragment>(activity)

		// The rows as the view model holds them, which is not necessarily what the RecyclerView
		// has laid out.
		val rows = library.vm.itemsList.value!!.list
		assertEquals(listOf("My learning plan", "Suggested for you", "Math", "Reading", "Science", "Music"), rows.map { it.title })
		// The first row holds CurriculumMetadata and the rest hold AlbumStore, which is why the
		// next line drops one row before casting.
		assertEquals(listOf("Math Adventure", "Reading Road"), rows[0].content!!.map { (it as CurriculumMetadata).name })
		// The account's language (English) and age group (4-5) pick the games.
		val games = rows.drop(1).flatMap { it.content!! }.map { it as AlbumStore }
		assertTrue(games.all { it.album.fields.language == 1 && it.album.fields.ageGroup == 2 })
		assertEquals("My learning plan", library.requireView().findViewById<TextView>(R.id.title_text).text.toString())
		assertEquals("Math Adventure", Library.cellNames(list(library)).first())

		// The player tells the screens a game was shown and closed; the library keeps it in its history.
		val played = games.first { it.album.fields.name == "Plant a Seed" }
		// gameDownLoaded names the game, and closePlayer then ends it as completed; in the reverse
		// order no pk would be known for the history entry.
		library.playerVm.gameDownLoaded(played.album.pk)
		library.playerVm.closePlayer(GameEndReason.Completed)
		val history = KoinJavaComponent.get<HistoryDao>(HistoryDao::class.java)
		// Each call runs the query again; blockingGet waits for it on the io scheduler instead of
		// running it on the test's main thread.
		val playedGames = { history.getPlayedGames().subscribeOn(Schedulers.io()).blockingGet() }
		AppTest.idleUntil(what = "the history") { playedGames().isNotEmpty() }
		assertEquals(played.album.pk.toString(), playedGames().single().albumId)

		// The next game's start reloads the rows, sending the history: the server answers with it played.
		library.playerVm.gameDownLoaded(games.first { it.album.fields.name == "Alphabet Zoo" }.album.pk)
		// Polls because the reload is asynchronous; the row appears only after the server has
		// answered with the sent history.
		AppTest.idleUntil(what = "the played row") { library.vm.itemsList.value!!.list.any { it.title == "Recently played" } }
		val newRows = library.vm.itemsList.value!!.list
		assertEquals(listOf("Plant a Seed"), names(newRows.single { it.title == "Recently played" }.content!!))
		assertFalse(names(newRows.single { it.title == "Suggested for you" }.content!!).contains("Plant a Seed"))
	}

	@Test
	fun sideMenuOpensAndItsGameMusicTogglePersists() {
		val activity = Library.open()
		val menu = openSideMenu(activity)
		val shown = Library.texts(menu)
		assertTrue(shown.containsAll(listOf("Dana Levin", "en 4-5", "Game music")))
		assertTrue(musicSwitch(menu).isChecked)

		// The row's click area is tapped, not the switch itself, because the toggle's handling
		// sits on the row.
		gameMusicRow(menu).findViewById<View>(R.id.click_area).performClick()
		assertFalse(musicSwitch(menu).isChecked)
		// The default is true, so reading false proves that the tap wrote the key.
		assertFalse(SharedPrefManager.getInstance().getBoolean("GAME_MUSIC_ENABLED", true))

		// Closed again, the next start of the app shows it off.
		Library.screen<TtkListFragment>(activity).requireView().findViewById<View>(R.id.menu_button).performClick()
		// Each poll draws a frame, because the drawer only advances its closing animation while it
		// is drawn; without this, isShown would stay true.
		AppTest.idleUntil(what = "the menu to close") { Library.frame(activity); !menu.isShown }
		// The second launch has no credentials, so reaching the library shows that the session
		// persisted, and the switch is bound again from preferences.
		val again = Library.awaitLibrary(AppTest.launch())
		assertFalse(musicSwitch(openSideMenu(again)).isChecked)
	}

	@Test
	fun serverPagesOpenInTheWebViewWithTheSession() {
		val activity = Library.open()
		// The billing stand-in knows no purchase, so the subscription is managed on the server's page.
		tapMenuItem(openSideMenu(activity), "Manage subscription")
		val dialog = { activity.supportFragmentManager.findFragmentByTag("webviewDialog") as? WebViewDialog }
		AppTest.idleUntil(what = "the web view") { dialog()?.dialog?.isShowing == true }
		// The WebView is searched for from the dialog's decor view rather than found by id.
		val page = shadowOf(dialog()!!.dialog!!.window!!.decorView.findWebView())
		assertEquals(ServerApiManager.MANAGE_SERVER_SUBSCRIPTIONS_URL, page.lastLoadedUrl)
		// The page is asked for with the session, so the server shows this account's subscription.
		val headers = page.lastAdditionalHttpHeaders
		assertEquals(LoginManager.getInstance().currentAccount.token, headers["TINYTOKEN"])
		// The recorded URL is requested again with the same headers, so the test sees the page the
		// server would serve for this session.
		assertTrue(fetch(page.lastLoadedUrl, headers).contains("Premium: all games unlocked"))
	}

	@Test
	fun logoutEndsTheSessionAndShowsLogin() {
		val activity = Library.open()
		// The token is kept so the same session can be checked again after logout.
		val token = LoginManager.getInstance().currentAccount.token
		assertTrue(fetch(profileUrl(), mapOf("TINYTOKEN" to token)).contains("\"success\""))

		tapMenuItem(openSideMenu(activity), "Log out")

		AppTest.awaitDestination(activity, "loginFragment")
		assertFalse(LoginManager.getInstance().isLoggedIn)
		// The same token now gets a failure answer, which shows the logout reached the server.
		assertTrue(fetch(profileUrl(), mapOf("TINYTOKEN" to token)).contains("\"fail\""))
	}

	@Test
	fun logoutWithoutTheServerStillLogsOutOnTheDevice() {
		val activity = Library.open()
		// The port is saved so the server restarts where the app expects it.
		val port = AppServer.port()
		AppServer.stop()
		// finally restarts the server even when an assertion fails, so later tests still have one.
		try {
			tapMenuItem(openSideMenu(activity), "Log out")
			AppTest.awaitDestination(activity, "loginFragment")
			assertFalse(LoginManager.getInstance().isLoggedIn)
		} finally {
			AppServer.start(port)
		}
	}

	@Test
	fun decliningMarketingConsentIsStoredOnTheServer() {
		// A free account that chose to try the games first, whose consent is not asked yet.
		KoinJavaComponent.get<StartFreemiumPlanUseCase>(StartFreemiumPlanUseCase::class.java).execute()
		// Waits for the freemium flag before the launch, because the consent question depends on
		// the state at start.
		AppTest.idleUntil { SharedPrefManager.getInstance().getBoolean("isInFreemiumPlan") }
		val activity = Library.open("free@example.com", "play1234")

		AppTest.idleUntil(what = "the consent question") { activity.supportFragmentManager.findFragmentByTag("dialog") is MarketingConsentDialog }
		val question = activity.supportFragmentManager.findFragmentByTag("dialog") as MarketingConsentDialog
		question.requireView().findViewById<View>(R.id.button3).performClick()

		AppTest.idleUntil(what = "the stored choice") { AppServer.records("marketing").isNotEmpty() }
		val stored = AppServer.records("marketing").single()
		// User pk 2 is the free account; the premium parent is 1.
		assertEquals("2", stored["user_pk"])
		assertEquals("1", stored["is_subscribed_to_marketing"])
		assertEquals("1", AppServer.account("free@example.com")["is_subscribed_to_marketing"])
		assertFalse(LoginManager.getInstance().currentAccount.marketingConsent)
	}

	private fun list(library: TtkListFragment): RecyclerView = library.requireView().findViewById(R.id.recyclerView)

	private fun names(content: List<Any>) = content.map { (it as AlbumStore).album.fields.name }

	/** Taps the menu button and lets the drawer come in; returns the menu's list. */
	private fun openSideMenu(activity: MarketActivity): RecyclerView {
		val library = Library.screen<TtkListFragment>(activity)
		library.requireView().findViewById<View>(R.id.menu_button).performClick()
		val drawer = library.requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
		// Requires the drawer to be open and the menu rows to be bound, so callers can read and
		// tap them at once.
		AppTest.idleUntil(what = "the side menu") {
			Library.frame(activity)
			drawer.isDrawerOpen(GravityCompat.END) && Library.texts(drawer).contains("Game music")
		}
		return library.requireView().findViewById(R.id.side_menu_list)
	}

	/** Scrolls the menu down to the row showing [text] and taps it. */
	private fun tapMenuItem(menu: RecyclerView, text: String) {
		// Starts at 0 and scrolls to position 1 first, moving one position per pass until a
		// laid-out row shows the text.
		var position = 0
		while (Library.texts(menu).none { it.contains(text) }) {
			menu.scrollToPosition(++position)
			AppTest.idleFor(100)
		}
		Library.tapText(menu, text)
	}

	/**
	 * Only the children currently laid out are searched, so this relies on the row being on
	 * screen.
	 */
	private fun gameMusicRow(menu: RecyclerView): View =
		(0 until menu.childCount).map { menu.getChildAt(it) }.first { Library.texts(it).contains("Game music") }

	private fun musicSwitch(menu: RecyclerView): CompoundButton = gameMusicRow(menu).findViewById(R.id.toggle_switch)

	/**
	 * runCatching turns a failed branch into null so firstNotNullOf tries the next sibling; a leaf
	 * view fails its cast to ViewGroup, and a group without a WebView fails in firstNotNullOf.
	 */
	private fun View.findWebView(): WebView =
		if (this is WebView) this else (this as android.view.ViewGroup).let { group ->
			(0 until group.childCount).firstNotNullOf { runCatching { group.getChildAt(it).findWebView() }.getOrNull() }
		}

	/**
	 * The own-profile endpoint, used to probe whether a token is still accepted.
	 */
	private fun profileUrl() = "https://127.0.0.1:${AppServer.port()}/community/api/profile/me/"

	/** The server's answer to a request carrying [headers], as the app's requests carry them. */
	private fun fetch(url: String, headers: Map<String, String>): String {
		val connection = URL(url).openConnection() as HttpsURLConnection
		headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
		// Reads the whole response body, and use closes the reader.
		return connection.inputStream.bufferedReader().use { it.readText() }
	}
}
