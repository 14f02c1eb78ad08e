package alvovan.kids.learning.games.feature.onboarding

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText
import android.widget.Button
import android.widget.EditText
import com.alvovan.lib.views.wheel.IntegerWheelView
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

	fun passParentalGate(activity: MarketActivity) {
		AppTest.idleFor(300)
		val gate = activity.supportFragmentManager.findFragmentByTag("parental_gate")!!.requireView()
		val grownUp = Calendar.getInstance().get(Calendar.YEAR) - 30
		Wheels.swipeUntil(gate.findViewById<IntegerWheelView>(R.id.first_circle), -8f) { it <= grownUp }
		gate.findViewById<Button>(R.id.done_button).performClick()
		AppTest.idleFor(300)
	}
}
