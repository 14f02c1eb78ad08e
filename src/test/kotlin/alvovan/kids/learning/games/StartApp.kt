package alvovan.kids.learning.games

import alvovan.kids.learning.games.activities.MarketActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn test -Dtest=StartApp`; left out of the plain test run): the
 * manifest's application and launcher activity start in Robolectric against the stand-in server,
 * the main looper runs until the shown destination has settled, and the screen is written to
 * target/start-screen.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
class StartApp {

	@Test
	fun start() {
		val activity = Robolectric.buildActivity(MarketActivity::class.java).setup().get()
		val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
		var shown = ""
		var settledAt = System.currentTimeMillis()
		val end = System.currentTimeMillis() + 60_000
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
			Thread.sleep(20)
			val now = host.navController.currentDestination?.let { activity.resources.getResourceEntryName(it.id) } ?: ""
			if (now != shown) {
				println("destination: $now")
				shown = now
				settledAt = System.currentTimeMillis()
			} else if (System.currentTimeMillis() - settledAt > 8_000) {
				break
			}
		}
		val view = activity.window.decorView
		val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
		view.draw(Canvas(bitmap))
		val png = File("target/start-screen.png")
		png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
		println("The app shows $shown; the screen is in ${png.absolutePath}")
	}
}
