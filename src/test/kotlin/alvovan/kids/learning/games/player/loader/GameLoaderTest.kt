package alvovan.kids.learning.games.player.loader

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.offline.view.PlayOfflineFragment
import alvovan.kids.learning.games.feature.offer.usecase.StartFreemiumPlanUseCase
import alvovan.kids.learning.games.feature.ttk.list.TtkListFragment
import alvovan.kids.learning.games.player.Playing
import alvovan.kids.learning.games.player.Playing.answer
import alvovan.kids.learning.games.player.Playing.awaitSlide
import alvovan.kids.learning.games.player.Playing.io
import alvovan.kids.learning.games.player.Playing.libraryGame
import alvovan.kids.learning.games.player.Playing.player
import alvovan.kids.learning.games.player.Playing.shown
import alvovan.kids.learning.games.player.Playing.slideIndex
import alvovan.kids.learning.games.player.Playing.tapGame
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.room.dao.GameDao
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.Config
import stubserver.AppServer

/**
 * A game tapped in the library is brought from the stand-in server by the game loader
 * and opens in the player; the download icon keeps a game for play-offline, where it plays and
 * can be deleted; the premium gate stands before a game's start.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w800dp-h480dp-land")
class GameLoaderTest {

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@After
	fun logOutAndServeAllData() {
		if (System.getProperty("stubserver.data") != null || !AppServer.isRunning()) restartServer(null)
		LoginManager.getInstance().logout(null)
	}

	/** Game 1 (album 101): its first slide is a reading slide on bg_story.png with sun.png and story.mp3. */
	@Test
	fun aTappedGameNotOnTheDeviceIsLoadedAndOpens() {
		val activity = Playing.startAtLibrary().get()
		val visits = AppTest.visits(activity)
		tapGame(activity, 1)
		awaitGameOpen(activity)

		assertEquals(listOf("ttkListFragment", "gameLoaderFragment", "playerFragment"), visits.names)
		val game = io { KoinJavaComponent.get(GameDao::class.java).getGame(101) }
		assertEquals(listOf("SaySomething", "Questions"), game.structure.slides.map { it.engineType })
		for (name in listOf("bg_story.png", "sun.png", "story.mp3")) assertTrue(name, albumFile(101, name).length() > 0)
		assertEquals("1", AppServer.records("albumPlayed").single()["album_store_id"])
		assertTrue(AppServer.records("streamingErrors").isEmpty())
	}

	/** Game 2 (album 102): three slides; its download icon fetches them all. */
	@Test
	fun aDownloadedGameIsPlayableOfflineUntilDeletedThere() {
		val activity = Playing.startAtLibrary().get()
		downloadGame2(activity)
		for (name in listOf("bg_read.png", "bg_question.png", "bg_end.png", "question2.mp3")) assertTrue(name, albumFile(102, name).length() > 0)
		// Its cell's progress is full.
		assertEquals(100, shown<TtkListFragment>(activity).downloadManagerVm.pkToProgressMap[2L]?.value)

		// The side menu's play-offline row lists it.
		val row = activity.findViewById<View>(R.id.download_image).parent as ViewGroup
		row.children.filterIsInstance<Button>().single().performClick()
		AppTest.awaitDestination(activity, "playOfflineFragment")
		var offline = shown<PlayOfflineFragment>(activity)
		AppTest.idleUntil(what = "the offline list") { offlineList(offline) == listOf(2L) }

		// Tapped there, it plays from the device, without the loader.
		val visits = AppTest.visits(activity)
		offline.vm.itemClick(offline.vm.itemsList.value!!.list[0].content!![0], "0", "0", 0, "play_offline")
		awaitSlide(activity, 0)
		assertEquals(listOf("playOfflineFragment", "playerFragment"), visits.names)
		player(activity).requireView().findViewById<View>(R.id.close_button).performClick()
		AppTest.awaitDestination(activity, "playOfflineFragment")
		offline = shown(activity)
		AppTest.idleFor(300)

		// Edit mode shows each game's delete button, which asks first.
		offline.requireView().findViewById<View>(R.id.edit_button).performClick()
		AppTest.idleFor(300)
		val list = offline.requireView().findViewById<RecyclerView>(R.id.recyclerView)
		list.children.mapNotNull { it.findViewById<View>(R.id.delete_button) }.single { it.isShown }.performClick()
		AppTest.idleFor(300)
		(activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireDialog()
			.findViewById<View>(R.id.confirm_button).performClick()

		AppTest.idleUntil(what = "the delete") { offlineStorePks().isEmpty() && !albumFile(102, "").exists() }
		assertEquals(emptyList<Long>(), offlineList(offline))
	}

	/** Leaving the app (MarketActivity's destroy) drops what a streamed game left in Room; a downloaded game stays. */
	@Test
	fun leavingTheAppKeepsOnlyTheDownloadedGames() {
		val controller = Playing.startAtLibrary()
		val activity = controller.get()
		downloadGame2(activity)
		tapGame(activity, 1)
		awaitGameOpen(activity)

		controller.pause().stop().destroy()
		val gameDao = KoinJavaComponent.get(GameDao::class.java)
		val albumStoreDao = KoinJavaComponent.get(AlbumStoreDao::class.java)
		AppTest.idleUntil(what = "the streamed game dropped") {
			runCatching { io { gameDao.getGame(101) } }.isFailure && runCatching { io { albumStoreDao.getAlbumStore(1) } }.isFailure
		}
		assertEquals(3, io { gameDao.getGame(102) }.structure.slides.size)
		assertEquals(listOf(2L), offlineStorePks())
	}

	/** Game 2 is at version 2; a start after the server's version changed downloads it again. */
	@Test
	fun aDownloadedGameUpdatedOnTheServerIsDownloadedAgainAtTheNextStart() {
		val activity = Playing.startAtLibrary().get()
		downloadGame2(activity)
		val gameDao = KoinJavaComponent.get(GameDao::class.java)
		assertEquals(2, io { gameDao.getGame(102) }.structure.version)
		// The picture as version 2 had it.
		albumFile(102, "bg_end.png").writeText("version 2")

		serveChanged { data ->
			val file = File(data, "catalogue.json")
			val catalogue = JsonParser.parseString(file.readText()).asJsonObject
			catalogue.getAsJsonArray("games").map { it.asJsonObject }.single { it["store"].asInt == 2 }.addProperty("version", 3)
			file.writeText(catalogue.toString())
		}
		AppTest.launch()
		val picture = File(serverData(), "media/games/basic/bg_end.png").readBytes()
		AppTest.idleUntil(what = "the new download") {
			albumFile(102, "bg_end.png").let { it.exists() && it.readBytes().contentEquals(picture) } && offlineStorePks() == listOf(2L)
		}
		assertEquals(3, io { gameDao.getGame(102) }.structure.version)
	}

	/**
	 * With the server down the app starts on play-offline; back there retries the start-up, and
	 * leaves once the configuration loads.
	 */
	@Test
	fun backOnPlayOfflineRetriesTheStartUpUntilItSucceeds() {
		// A first start (the stand-in server forgets sessions when it stops).
		AppServer.stop()
		val activity = AppTest.launch()
		AppTest.awaitDestination(activity, "playOfflineFragment")

		activity.onBackPressedDispatcher.onBackPressed()
		AppTest.idleFor(2000)
		assertEquals("playOfflineFragment", AppTest.destination(activity))

		AppServer.start(AppServer.port())
		activity.onBackPressedDispatcher.onBackPressed()
		AppTest.awaitDestination(activity, "welcomeFragment")
	}

	@Test
	fun aFileTheServerLacksIsReportedAndTheGameStillOpens() {
		serveWithout("media/games/story/sun.png")
		val activity = Playing.startAtLibrary().get()
		tapGame(activity, 1)
		awaitGameOpen(activity)

		val errors = AppServer.records("streamingErrors")
		assertEquals(setOf("could_not_download_assetsun.png"), errors.map { it["reason"] }.toSet())
		assertEquals(io { KoinJavaComponent.get(GameDao::class.java).getGame(101) }.albumStore.album.fields.uniqueId, errors.first()["unique_id"])
		assertFalse(albumFile(101, "sun.png").exists())
		assertTrue(albumFile(101, "bg_story.png").length() > 0)
	}

	/** The server fails game 1's structure: the loader gives up, back to the library. */
	@Test
	fun aGameTheServerCannotGiveClosesTheLoader() {
		serveChanged { data ->
			val file = File(data, "structures.json")
			file.writeText(JsonParser.parseString(file.readText()).asJsonObject.apply { remove("story") }.toString())
		}
		val activity = Playing.startAtLibrary().get()
		val visits = AppTest.visits(activity)
		tapGame(activity, 1)
		AppTest.idleUntil(what = "the loader to close") { visits.names.size == 3 }
		AppTest.idleFor(1000)
		assertEquals(listOf("ttkListFragment", "gameLoaderFragment", "ttkListFragment"), visits.names)
	}

	/**
	 * A free user on the free plan ("try first" on the offer) may finish three games; once the
	 * third is finished, a game tapped in the library leads to the offer, not to the game.
	 */
	@Test
	fun aUserWithoutTheProductIsSentToTheOffer() {
		// The plan and two finished games are from earlier sessions.
		KoinJavaComponent.get(StartFreemiumPlanUseCase::class.java).execute()
		AppTest.idleUntil(what = "the free plan") { SharedPrefManager.getInstance().getBoolean("isInFreemiumPlan") }
		SharedPrefManager.getInstance().putInt("completedGamesCount", 2)
		val activity = Playing.startAtLibrary("free@example.com", "play1234").get()
		tapGame(activity, 1)
		awaitSlide(activity, 1)
		answer(activity, right = true)
		AppTest.idleUntil(what = "the results") { player(activity).view?.findViewById<View>(R.id.game_results_view) != null }
		player(activity).requireView().findViewById<View>(R.id.progress_wheel).performClick()
		AppTest.awaitDestination(activity, "ttkListFragment")

		tapGame(activity, 2)
		AppTest.awaitDestination(activity, "offerFragment")
		assertEquals(5, AppTest.navController(activity).currentBackStackEntry!!.arguments!!.getInt("OFFER_STAGE"))
		assertEquals(listOf("1"), AppServer.records("albumPlayed").map { it["album_store_id"] })
	}

	/** Waits until the player shows a slide of the game (game 1's reading slide goes on by itself). */
	private fun awaitGameOpen(activity: MarketActivity) {
		AppTest.awaitDestination(activity, "playerFragment")
		AppTest.idleUntil(what = "a slide") { slideIndex(activity) != null }
	}

	/** Taps game 2's download icon in the library (its cell hands the tap to the list's view model). */
	private fun downloadGame2(activity: MarketActivity) {
		shown<TtkListFragment>(activity).vm.downloadClicked(libraryGame(activity, 2), intArrayOf(0, 0))
		AppTest.idleUntil(what = "the download") { offlineStorePks() == listOf(2L) }
	}

	private fun albumFile(albumPk: Long, name: String) = File(AlvoVanApplication.getNewRepositoryPath(), "$albumPk/$name")

	private fun offlineStorePks() = io { KoinJavaComponent.get(AlbumStoreDao::class.java).getOfflineAlbumStores() }.map { it.pk }

	private fun offlineList(offline: PlayOfflineFragment) =
		offline.vm.itemsList.value?.list?.flatMap { it.content ?: emptyList() }?.map { it.albumStorePk }

	private fun serverData() = File(AppServer::class.java.classLoader.getResource("server/config.json")!!.toURI()).parentFile

	private fun serveWithout(file: String) = serveChanged { assertTrue(File(it, file).delete()) }

	/** The stand-in server, on its port, serves a copy of its data as [change] leaves it, until the test ends. */
	private fun serveChanged(change: (File) -> Unit) {
		val copy = Files.createTempDirectory("server-data").toFile()
		serverData().copyRecursively(copy, overwrite = true)
		change(copy)
		restartServer(copy.path)
	}

	private fun restartServer(dataFolder: String?) {
		if (dataFolder == null) System.clearProperty("stubserver.data") else System.setProperty("stubserver.data", dataFolder)
		val port = AppServer.port()
		AppServer.stop()
		AppServer.start(port)
	}
}
