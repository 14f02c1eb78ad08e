package alvovan.kids.learning.games

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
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
		val activity = AppTest.launch()
		var shown = ""
		var settledAt = System.currentTimeMillis()
		val end = System.currentTimeMillis() + 60_000
		while (System.currentTimeMillis() < end && System.currentTimeMillis() - settledAt < 8_000) {
			AppTest.idleFor(100)
			val now = AppTest.destination(activity)
			if (now != shown) {
				println("destination: $now")
				shown = now
				settledAt = System.currentTimeMillis()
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
