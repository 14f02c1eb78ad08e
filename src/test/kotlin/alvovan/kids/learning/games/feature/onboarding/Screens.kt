package alvovan.kids.learning.games.feature.onboarding

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.alvovan.lib.views.wheel.IntegerWheelView
import com.alvovan.lib.views.wheel.WheelView
import java.util.Calendar

/** The login screen's fields and its parental gate, used as a user does. */
object LoginScreen {

	fun button(activity: MarketActivity): Button = activity.findViewById(R.id.btn_login)

	/** Types the address (its lookup runs as the user types) and the password. */
	fun enter(activity: MarketActivity, email: String, password: String) {
		activity.findViewById<EditText>(R.id.username).setText(email)
		AppTest.idleFor(300)
		(activity.findViewById<PairHintEditText>(R.id.password).getChildAt(0) as EditText).setText(password)
	}

	/** Taps the login button and passes the parental gate with a grown-up's year of birth. */
	fun join(activity: MarketActivity) {
		button(activity).performClick()
		passParentalGate(activity)
	}

	/** The parental gate dialog's view, open on this year as the year of birth. */
	fun parentalGate(activity: MarketActivity): View {
		AppTest.idleFor(300)
		return activity.supportFragmentManager.findFragmentByTag("parental_gate")!!.requireView()
	}

	fun passParentalGate(activity: MarketActivity) {
		val gate = parentalGate(activity)
		val grownUp = Calendar.getInstance().get(Calendar.YEAR) - 30
		Wheels.swipeUntil(gate.findViewById<IntegerWheelView>(R.id.first_circle), -8f) { it <= grownUp }
		gate.findViewById<Button>(R.id.done_button).performClick()
		AppTest.idleFor(300)
	}
}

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
