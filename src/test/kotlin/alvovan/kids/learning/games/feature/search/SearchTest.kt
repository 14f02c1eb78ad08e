package alvovan.kids.learning.games.feature.search

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.logger.view.LoggerFragment
import alvovan.kids.learning.games.feature.ttk.list.Library
import alvovan.kids.learning.games.feature.ttk.list.TtkListFragment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.alvovan.lib.server.entities.AlbumStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.AppServer

/**
 * The library's search box, its featured filter, a search with no match, and the
 * search box's command that opens the log screen.
 */
@RunWith(AppTestRunner::class)
class SearchTest {

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@Test
	fun searchFindsMatchingGamesAndTheFeaturedSwitchWidensThem() {
		val search = openSearch(Library.open())
		type(search, "count")
		// Searches start with featured games only, in the account's language and age.
		assertEquals(listOf("Count the Apples", "Number Train"), results(search))

		// One tap on the switch asks first and changes nothing until answered; "all results" then
		// shows every match in every language and age, featured first, with the switch off.
		val switch = search.requireView().findViewById<CompoundButton>(R.id.featured_switch)
		tap(switch)
		val dialogs = search.requireActivity().supportFragmentManager
		AppTest.idleUntil(what = "the featured question") { dialogs.findFragmentByTag("dialog")?.view != null }
		AppTest.idleFor(500)
		assertEquals(listOf("Count the Apples", "Number Train"), results(search))
		(dialogs.findFragmentByTag("dialog") as FeaturedSearchDialog).requireView().findViewById<View>(R.id.all_results).performClick()
		AppTest.idleUntil(what = "all results") { results(search).size > 2 }
		AppTest.idleFor(500)
		assertEquals(listOf(
			"Count the Apples", "Number Train", "Cuenta los Peces", "Compter les Chats", "Ten Little Ducks", "Counting Songs",
			"Counting Stars", "Fingers and Toes"
		), results(search))
		assertFalse(switch.isChecked)
	}

	@Test
	fun aTermWithNoMatchShowsTheNoResultsItem() {
		val search = openSearch(Library.open())
		type(search, "zebra")
		AppTest.idleUntil(what = "the no-results item") { Library.texts(search.requireView()).contains(search.getString(R.string.no_search_results)) }
		assertEquals(View.GONE, search.requireView().findViewById<View>(R.id.recyclerView).visibility)
	}

	@Test
	fun showlogsOpensTheLogScreenWithTheLoggedLines() {
		val activity = Library.open()
		type(openSearch(activity), "Show Logs")
		val logs = Library.screen<LoggerFragment>(activity)
		AppTest.idleUntil(what = "the log lines") { logs.requireView().findViewById<TextView>(R.id.text).text.isNotEmpty() }
		// The screens shown on the way are among the lines.
		assertTrue(logs.requireView().findViewById<TextView>(R.id.text).text.contains("screen: search_screen"))
	}

	@Test
	fun theSearchBoxsCommandsResetTheLearningPlansAndPlayAGameByItsHash() {
		val activity = Library.open()
		type(openSearch(activity), "resetlp")
		// Both learning plans of the account's language and age are reset on the server; the search closes.
		AppTest.awaitDestination(activity, "ttkListFragment")
		assertEquals(listOf("1", "2"), AppServer.records("scoreResets").map { it["curriculum"]!! }.sorted())

		// Alphabet Zoo's hash starts the game: its loader, then its player.
		val search = openSearch(activity)
		type(search, "\$\$g0dc1ecec8a")
		AppTest.idleUntil(what = "the game") { AppTest.destination(activity) in listOf("gameLoaderFragment", "playerFragment") }
		assertEquals(11L, AppTest.navController(activity).currentBackStackEntry!!.arguments!!.getLong("STORE_PK"))
		// The command is not searched for as well.
		AppTest.idleFor(500)
		assertNotEquals(true, search.vm.showResults.value)
	}

	private fun openSearch(activity: MarketActivity): SearchFragment {
		Library.screen<TtkListFragment>(activity).requireView().findViewById<View>(R.id.search_button).performClick()
		AppTest.awaitDestination(activity, "searchFragment")
		return Library.screen(activity)
	}

	/** Types [term] in the search box and presses the keyboard's search key. */
	private fun type(search: SearchFragment, term: String) {
		val box = search.requireView().findViewById<EditText>(R.id.title_search)
		AppTest.idleUntil(what = "the search box") { box.isShown }
		box.setText(term)
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
		AppTest.idleUntil(what = "the results of $term") { search.vm.showResults.value == true || search.activity?.let { AppTest.destination(it as MarketActivity) } != "searchFragment" }
	}

	private fun results(search: SearchFragment) = search.vm.itemsList.value!!.list.single().content!!.map { (it as AlbumStore).album.fields.name }

	/** A finger's tap: down, then up. */
	private fun tap(view: View) {
		val time = SystemClock.uptimeMillis()
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
		AppTest.idleFor(300)
	}
}
