package alvovan.kids.learning.games.feature.curriculum

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.ttk.list.Library
import alvovan.kids.learning.games.feature.ttk.list.TtkListFragment
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.server.entities.AlbumStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.AppServer

/**
 * The learning plan opened from the library's "My learning plan" row, its units opening
 * one after another as they are finished.
 */
@RunWith(AppTestRunner::class)
class CurriculumTest {

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@Test
	fun unitsOpenInOrderAndAFinishedUnitOpensTheNextForGood() {
		val activity = Library.open()
		var plan = openPlan(activity)
		// The server's plan: only the first unit is open.
		assertEquals(listOf(false, true, true, true, true, true), locks(plan))

		// A locked unit plays its sound and stays on the plan.
		val lockedSound = AppTest.latest(plan.vm.playLockedSound)
		Library.tapCell(list(plan), "Ten Little Ducks")
		AppTest.idleFor(500)
		assertNotNull(lockedSound.value)
		assertEquals("curriculumFragment", AppTest.destination(activity))

		// The open unit goes to the game's loader, then its player, and back to the plan once the
		// game is completed.
		assertEquals(listOf("gameLoaderFragment", "playerFragment", "curriculumFragment"), play(activity, plan, "Count the Apples"))
		// Opened again from the library, the plan (stored on the device) has the second unit open.
		plan = reopenPlan(activity)
		assertEquals(listOf(false, false, true, true, true, true), locks(plan))

		// Finishing an earlier unit again opens nothing more.
		play(activity, plan, "Count the Apples")
		assertEquals(listOf(false, false, true, true, true, true), locks(reopenPlan(activity)))
	}

	/**
	 * Taps the unit named [name]: the game opens with the unit's course and plan, then the player
	 * reports it completed. Gives the screens the game passed through.
	 */
	private fun play(activity: MarketActivity, plan: CurriculumFragment, name: String): List<String> {
		val visits = AppTest.visits(activity)
		Library.tapCell(list(plan), name)
		val game = AppTest.awaitVisited(visits, "playerFragment")!!
		assertEquals(listOf("11", "1"), listOf(game.getString("courseId"), game.getString("curriculumId")))
		// The player shows its first slide, then closes with the game completed.
		AppTest.idleFor(1000)
		plan.playerVm.closePlayer(GameEndReason.Completed)
		AppTest.awaitDestination(activity, "curriculumFragment")
		AppTest.idleFor(500)
		// The first is the plan itself, shown when the recording starts.
		return visits.names.drop(1)
	}

	private fun reopenPlan(activity: MarketActivity): CurriculumFragment {
		AppTest.navController(activity).popBackStack()
		Library.awaitLibrary(activity)
		return openPlan(activity)
	}

	private fun openPlan(activity: MarketActivity): CurriculumFragment {
		val library = Library.screen<TtkListFragment>(activity)
		Library.tapCell(library.requireView().findViewById(R.id.recyclerView), "Math Adventure")
		AppTest.awaitDestination(activity, "curriculumFragment")
		val plan = Library.screen<CurriculumFragment>(activity)
		AppTest.idleUntil(what = "the plan's units") { plan.vm.itemsList.value?.list?.isNotEmpty() == true && Library.cellNames(list(plan)).isNotEmpty() }
		return plan
	}

	private fun locks(plan: CurriculumFragment) = plan.vm.itemsList.value!!.list.flatMap { it.content!! }.map { (it as AlbumStore).isLocked }

	private fun list(plan: CurriculumFragment): RecyclerView = plan.requireView().findViewById(R.id.recyclerView)
}
