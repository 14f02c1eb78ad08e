package alvovan.kids.learning.games.feature.category

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.ttk.list.Library
import alvovan.kids.learning.games.feature.ttk.list.TtkListFragment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.server.entities.AlbumStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubserver.AppServer

/**
 * A category page from the library, filled a page of the stand-in server's games at a
 * time as the list is scrolled to its end.
 */
@RunWith(AppTestRunner::class)
class CategoryTest {

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@Test
	fun categoryPagesComeInOrderAndStopAtItsEnd() {
		val activity = Library.open()
		// The library's title opens the sections popup; its categories list offers Math (with
		// its subcategories Counting and Shapes).
		Library.screen<TtkListFragment>(activity).requireView().findViewById<View>(R.id.title_text).performClick()
		AppTest.idleFor(300)
		val popup = shadowOf(activity.application).latestPopupWindow.contentView
		Library.tapText(popup, activity.getString(R.string.all_categories))
		AppTest.idleFor(300)
		Library.tapText(popup, "Math")
		AppTest.awaitDestination(activity, "categoryListFragment")
		val category = Library.screen<CategoryListFragment>(activity)
		AppTest.idleUntil(what = "the first page") { names(category).isNotEmpty() }
		assertEquals("Math", category.requireView().findViewById<TextView>(R.id.title_text).text.toString())
		// 21 games for the account's language and age, best ranked first, 20 a page.
		assertEquals(20, names(category).size)
		assertEquals("Count the Apples", names(category).first())

		val list = category.requireView().findViewById<RecyclerView>(R.id.recyclerView)
		scrollToEnd(list)
		AppTest.idleUntil(what = "the second page") { names(category).size > 20 }
		assertEquals("Shape Puzzle 14", names(category).last())

		// Past the last page nothing more is added.
		scrollToEnd(list)
		scrollToEnd(list)
		assertEquals(21, names(category).size)
		assertEquals(21, names(category).distinct().size)
	}

	private fun names(category: CategoryListFragment) =
		category.vm.itemsList.value?.list?.firstOrNull()?.content.orEmpty().map { (it as AlbumStore).album.fields.name }

	private fun scrollToEnd(list: RecyclerView) {
		list.scrollToPosition(list.adapter!!.itemCount - 1)
		AppTest.idleFor(1000)
	}
}
