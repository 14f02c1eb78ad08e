package alvovan.kids.learning.games.feature.ttk.list

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

/**
 * What the library, category, search and learning plan tests share: a signed-in start that ends in
 * the library, and taps on what the screens show.
 */
object Library {

	/** Starts the app for a returning account (AppTest.launchReturningUser) and waits for the library's rows. */
	fun open(email: String = "parent@example.com", password: String = "kids2024"): MarketActivity =
		awaitLibrary(AppTest.launchReturningUser(email, password))

	/** Waits until [activity] shows the library with its rows. */
	fun awaitLibrary(activity: MarketActivity): MarketActivity {
		AppTest.awaitDestination(activity, "ttkListFragment")
		AppTest.idleUntil(what = "the library's rows") { screen<TtkListFragment>(activity).vm.itemsList.value?.list?.isNotEmpty() == true }
		return activity
	}

	/** The fragment the navigation shows, once it is a [T]. */
	inline fun <reified T : Fragment> screen(activity: MarketActivity): T {
		val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
		AppTest.idleUntil(what = "a ${T::class.java.simpleName}") { host.childFragmentManager.primaryNavigationFragment is T }
		return host.childFragmentManager.primaryNavigationFragment as T
	}

	/** The text views shown under [root]. */
	fun texts(root: View): List<String> = shownTextViews(root).map { it.text.toString() }

	/** Taps the shown text that contains [text] (its nearest clickable view). */
	fun tapText(root: View, text: String) {
		var view: View = shownTextViews(root).first { it.text.contains(text) }
		while (!view.hasOnClickListeners()) view = view.parent as View
		view.performClick()
	}

	/** The names of the game and learning plan cells the list shows, in order. */
	fun cellNames(list: RecyclerView): List<String> = shownTextViews(list).filter { it.id == R.id.game_name }.map { it.text.toString() }

	/** Scrolls [list] until the cell named [name] shows (its name may be folded away), and taps its picture. */
	fun tapCell(list: RecyclerView, name: String) {
		var position = 0
		while (cell(list, name) == null) {
			check(position < list.adapter!!.itemCount) { "No cell $name" }
			list.scrollToPosition(position++)
			AppTest.idleFor(100)
		}
		cell(list, name)!!.findViewById<View>(R.id.main_image_conteiner).performClick()
	}

	private fun cell(view: View, name: String): View? = when {
		!view.isShown -> null
		view.findViewById<View>(R.id.main_image_conteiner) != null && view.findViewById<TextView>(R.id.game_name)?.text?.toString() == name -> view
		view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cell(view.getChildAt(it), name) }
		else -> null
	}

	/** Draws one frame of the window, which moves on what animates as it is drawn (the drawer). */
	fun frame(activity: MarketActivity) {
		val window = activity.window.decorView
		window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
		AppTest.idleFor(100)
	}

	private fun shownTextViews(view: View): List<TextView> = when {
		!view.isShown -> emptyList()
		view is TextView -> listOf(view)
		view is ViewGroup -> (0 until view.childCount).flatMap { shownTextViews(view.getChildAt(it)) }
		else -> emptyList()
	}
}
