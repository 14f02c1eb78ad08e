package alvovan.kids.learning.games.feature.onboarding

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.server.ExperimentUtils
import com.alvovan.lib.server.entities.Parameters
import com.alvovan.lib.views.wheel.AgeWheelView
import com.alvovan.lib.views.wheel.CountryWheelView
import com.yariksoffice.lingver.Lingver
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
 * A first run on a tablet walks the onboarding screens as a user taps them, registers on
 * the login screen, completes the registration and is sent on by the premium gate; a phone skips
 * the user type; the rate-us
 * experiment's draw-star and rate-us steps; the Learn-English store's welcome and age screens.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w1024dp-h768dp-land")
class OnboardingTest {

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@Test
	fun firstRunOnboardingEndsAtTheGate() {
		val activity = AppTest.launch()
		val shown = AppTest.visits(activity)
		AppTest.awaitDestination(activity, "welcomeFragment")
		tap(activity, R.id.letsgo_btn)
		AppTest.awaitDestination(activity, "userTypeFragment")
		tap(activity, R.id.parent_icon)
		tap(activity, R.id.next_button)
		AppTest.awaitDestination(activity, "ageLanguageFragment")

		val ages = activity.findViewById<AgeWheelView>(R.id.age_wheel)
		AppTest.idleUntil(what = "the age wheel") { ages.count() > 0 }
		Wheels.swipeUntil(ages, 4f) { it.id == 2 }
		Wheels.swipeUntil(activity.findViewById<CountryWheelView>(R.id.country_wheel), 4f) { it.id == 2 }
		activity.findViewById<EditText>(R.id.nickname).setText("Noa")
		tap(activity, R.id.next_button)
		AppTest.awaitDestination(activity, "loginFragment")

		// The choices, where the screens store them.
		val prefs = ComplexPreferences.getInstance()
		assertEquals(1, prefs.getInteger("onboarding_type", -1))
		assertTrue(prefs.getBoolean("user_type_screen_passed", false))
		assertEquals(2, prefs.getInteger("app_age_id", 0))
		assertEquals(2, prefs.getInteger("app_language_id", 0))
		assertTrue(prefs.getBoolean("age_lang_screen_passed", false))
		assertEquals("Noa", SharedPrefManager.getInstance().getString("app_nickname"))
		assertEquals("es", Lingver.getInstance().getLocale().language)

		// A new address: the login screen offers a new account, which quick register opens.
		LoginScreen.enter(activity, "new.parent@example.com", "secret12")
		AppTest.idleUntil(what = "the new-account offer") { LoginScreen.button(activity).text == activity.getString(R.string.open_new_account) }
		LoginScreen.join(activity)
		AppTest.awaitDestination(activity, "completeRegistrationFragment")
		assertEquals("1", AppServer.account("new.parent@example.com")["user_type_id"])

		// A year without a name is refused: the button stays off and the keyboard's done sends nothing.
		val year = activity.findViewById<PairHintEditText>(R.id.year_of_birth).getChildAt(0) as EditText
		year.setText("1988")
		assertFalse(activity.findViewById<View>(R.id.done_button).isEnabled)
		year.onEditorAction(EditorInfo.IME_ACTION_DONE)
		AppTest.idleFor(1000)
		assertEquals("completeRegistrationFragment", AppTest.destination(activity))
		assertEquals("", AppServer.account("new.parent@example.com")["first_name"] ?: "")

		// A name with a year still to come is refused as well.
		activity.findViewById<EditText>(R.id.name).setText("Dana Levin")
		year.setText("2999")
		tap(activity, R.id.done_button)
		AppTest.idleFor(700)
		assertEquals("", AppServer.account("new.parent@example.com")["first_name"] ?: "")

		year.setText("1988")
		tap(activity, R.id.done_button)
		// A new account holds no product: the gate sends it to the onboarding offer.
		AppTest.awaitDestination(activity, "offerFragment")
		val stage = AppTest.navController(activity).currentBackStackEntry?.arguments?.getInt("OFFER_STAGE")
		assertEquals(OfferStage.Onboarding.offerStageId, stage)
		assertTrue(prefs.getBoolean("onboarding_finished", false))
		// Each screen once, none between.
		assertEquals(listOf("splashScreenFragment", "welcomeFragment", "userTypeFragment", "ageLanguageFragment", "loginFragment",
			"completeRegistrationFragment", "offerFragment"), shown.names)
		assertTrue(LoginManager.getInstance().isLoggedIn)
		val account = AppServer.account("new.parent@example.com")
		assertEquals(listOf("Dana", "Levin", "1988", "2", "2", "Noa"),
			listOf("first_name", "last_name", "birthyear", "prefered_age_group", "prefered_language", "child_nickname").map { account[it] })
	}

	@Test
	@Config(qualifiers = "w411dp-h891dp")
	fun aPhoneSkipsTheUserTypeScreenAsAParent() {
		val activity = AppTest.launch()
		AppTest.awaitDestination(activity, "welcomeFragment")
		tap(activity, R.id.letsgo_btn)
		AppTest.awaitDestination(activity, "ageLanguageFragment")
		assertEquals(1, ComplexPreferences.getInstance().getInteger("onboarding_type", -1))
	}

	@Test
	fun rateUsVariantDrawsAStarAndRatesBeforeTheUserType() {
		val activity = AppTest.launch()
		AppTest.awaitDestination(activity, "welcomeFragment")
		// The device falls in the experiment's rate-us variant (the stand-in server puts nobody there).
		ExperimentUtils.updateValues(KoinJavaComponent.get(Parameters::class.java), mapOf("onboarding_rate_us_mode" to "enabled"))
		tap(activity, R.id.letsgo_btn)
		AppTest.awaitDestination(activity, "drawStarFragment")
		tap(activity, R.id.done_sketch_btn)
		AppTest.awaitDestination(activity, "rateUsFiveStarsFragment")
		// The in-app review stand-in completes the review flow.
		tap(activity, R.id.rate_btn)
		AppTest.awaitDestination(activity, "userTypeFragment")
	}

	@Test
	fun learnEnglishStoreShowsItsWelcomeAndAgeScreensOnTheNextStarts() {
		val first = AppTest.launch()
		AppTest.awaitDestination(first, "welcomeFragment")
		// The configuration now names the Learn-English store (the stand-in server's names none); it stays
		// cached for the app's next starts.
		ExperimentUtils.updateValues(KoinJavaComponent.get(Parameters::class.java), mapOf("market_sku" to "learn_english"))
		first.finish()

		val second = AppTest.launch()
		val shown = AppTest.visits(second)
		// Its welcome video (a placeholder a moment long) ends and leads on, as its button would.
		AppTest.awaitDestination(second, "userTypeFragment")
		tap(second, R.id.parent_icon)
		tap(second, R.id.next_button)
		AppTest.awaitDestination(second, "ageLanguageFragment")
		assertEquals(listOf("splashScreenFragment", "learnEnglishWelcomeFragment", "userTypeFragment", "ageLanguageFragment"), shown.names)
		second.finish()

		// Back after the user type: ages by the radio buttons, the device's language (English, id 1).
		val third = AppTest.launch()
		AppTest.awaitDestination(third, "learnEnglishAgeFragment")
		tap(third, R.id.four)
		tap(third, R.id.next_button)
		AppTest.awaitDestination(third, "loginFragment")
		val prefs = ComplexPreferences.getInstance()
		assertEquals(4, prefs.getInteger("app_age_id", 0))
		assertEquals(1, prefs.getInteger("app_language_id", 0))
	}

	private fun tap(activity: MarketActivity, id: Int) {
		activity.findViewById<View>(id).performClick()
		AppTest.idleFor(300)
	}
}
