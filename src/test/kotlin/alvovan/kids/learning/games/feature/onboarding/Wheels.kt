package alvovan.kids.learning.games.feature.onboarding

import alvovan.kids.learning.games.AppTest
import android.os.SystemClock
import android.view.MotionEvent
import com.alvovan.lib.views.wheel.WheelView

/** Turns the onboarding screens' wheel pickers with the finger, as a user does. */
object Wheels {

	/**
	 * Drags [wheel] by [step] px at a time (negative: towards the earlier items) until [reached]
	 * holds for the item in the middle row, then lets go and lets the wheel settle.
	 */
	fun <T> swipeUntil(wheel: WheelView<T>, step: Float, reached: (T) -> Boolean) {
		val x = wheel.width / 2f
		var y = wheel.height / 2f
		val down = SystemClock.uptimeMillis()
		var time = down
		wheel.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_DOWN, x, y, 0))
		while (!reached(wheel.selectedItem)) {
			check(time - down < 600_000) { "the wheel never showed the item" }
			y -= step
			time += 20
			wheel.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x, y, 0))
		}
		// Held still before lifting: no fling.
		time += 500
		wheel.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x, y, 0))
		wheel.dispatchTouchEvent(MotionEvent.obtain(down, time + 10, MotionEvent.ACTION_UP, x, y, 0))
		AppTest.idleFor(1000)
	}
}
