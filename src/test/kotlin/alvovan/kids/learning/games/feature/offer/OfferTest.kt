package alvovan.kids.learning.games.feature.offer

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.offer.view.AlreadyPaidDialog
import alvovan.kids.learning.games.feature.offer.view.DismissOfferDialog
import alvovan.kids.learning.games.feature.offer.view.OfferFragment
import alvovan.kids.learning.games.feature.offer.view.OfferPlanSelectorView
import alvovan.kids.learning.games.feature.offer.view.OfferScreenButton
import alvovan.kids.learning.games.feature.offer.view.XButtonClickedDialog
import alvovan.kids.learning.games.feature.offer.viewmodel.OfferVm
import alvovan.kids.learning.games.feature.onboarding.usecase.Complete
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.android.billingclient.api.TestBilling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import stubserver.AppServer

/**
 * The offer screen as the premium gate opens it for a returning user who is not premium
 * (the splash routes by the gate), its page and plans from the stand-in server priced by the
 * billing stand-in, and what its answers do. The billing stand-in answers unpaid; only
 * [paidPurchaseIsValidatedAndOpensTheLibrary] sets it to paid.
 */
@RunWith(AppTestRunner::class)
class OfferTest {

	@Before
	fun cleanStart() {
		AppServer.reset()
		TestBilling.setPaid(false)
	}

	/** The billing stand-in's switch and owned purchases outlive the test. */
	@After
	fun unpaid() {
		TestBilling.setPaid(false)
	}

	@Test
	fun offerPageOfTheStageShowsTheStorePrices() {
		val activity = openOffer()

		assertEquals(OfferStage.Onboarding, offerVm(activity).offerStage)
		// The stage's page from the server, its plans priced from the billing stand-in's catalogue.
		assertEquals("Unlock every game", activity.findViewById<TextView>(R.id.title).text.toString())
		AppTest.idleUntil(what = "the plan's banner") { activity.findViewById<ImageView>(R.id.top_banner).drawable != null }
		val plans = plans(activity)
		assertEquals(
			listOf("$7.99 a month", "Best value: $4.99 a month", "$99.99 once"),
			plans.map { it.priceTextLabel.text.toString() }
		)
		// The server's preselected plan; its saving is against the monthly plan's $95.88 a year.
		assertEquals(listOf(false, true, false), plans.map { it.isSelected })
		assertEquals("-37%", plans[1].findViewById<TextView>(R.id.savings_label).text.toString())
		assertEquals("Try 7 days free", activity.findViewById<OfferScreenButton>(R.id.offer_button).text.toString())
	}

	@Test
	fun unpaidPurchaseEndsOnTheOfferAndTheUserStaysGated() {
		val activity = openOffer()

		tapBuy(activity)

		val dialog = awaitDialog<DismissOfferDialog>(activity)
		assertEquals(
			activity.getString(R.string.dismiss_offer_purchase_failed_title),
			dialog.dialog!!.findViewById<TextView>(R.id.title_text).text.toString()
		)
		assertEquals("offerFragment", AppTest.destination(activity))
		assertTrue(AppServer.records("purchases").isEmpty())
		assertFalse(LoginManager.getInstance().isUserHasPermissionsForPremiumGame(null))
		assertEquals(OfferStage.Onboarding, gatedStage())
	}

	@Test
	fun paidPurchaseIsValidatedAndOpensTheLibrary() {
		val activity = openOffer()
		TestBilling.setPaid(true)

		// The user picks the lifetime plan (an in-app product, the others are subscriptions).
		plans(activity)[2].performClick()
		AppTest.idleFor(300)
		assertEquals("Buy now", activity.findViewById<OfferScreenButton>(R.id.offer_button).text.toString())
		tapBuy(activity)

		AppTest.awaitDestination(activity, "ttkListFragment")
		val purchase = AppServer.records("purchases").single()
		assertEquals("2", purchase["user_pk"])
		assertEquals("it.alvovan.content.allalbums", purchase["sku"])
		assertEquals("99.99", purchase["price"])
		assertEquals("USD", purchase["currency"])
		// The permission the server granted is the app's licence now, and the gate lets the user in.
		assertTrue(LoginManager.getInstance().isUserHasPermissionsForPremiumGame(null))
		assertTrue(AppServer.account("free@example.com")!!["permissions"]!!.contains("it.alvovan.content.allalbums"))
		assertSame(Complete, gate())
	}

	@Test
	fun restoreFindsNothingWhenUnpaid() {
		val activity = openOffer()

		// Nothing in the first commit calls restorePurchasesClicked: through the screen's own view model.
		offerVm(activity).restorePurchasesClicked()
		AppTest.idleFor(1500)

		assertEquals("offerFragment", AppTest.destination(activity))
		assertTrue(AppServer.records("purchases").isEmpty())
		assertFalse(LoginManager.getInstance().isUserHasPermissionsForPremiumGame(null))
	}

	@Test
	fun tryFirstStartsTheFreemiumPlanAndClosesTheOffer() {
		val activity = openOffer()

		// Nothing in the first commit calls tryFirstClicked (the dismiss dialog's "try first" answer
		// buys): through the screen's own view model.
		offerVm(activity).tryFirstClicked()

		AppTest.awaitDestination(activity, "ttkListFragment")
		AppTest.idleUntil(what = "the freemium plan stored") { SharedPrefManager.getInstance().getBoolean("isInFreemiumPlan") }
		// The plan lets the user play (PremiumGateTest follows it to the third completed game).
		assertSame(Complete, gate())
	}

	@Test
	fun tooExpensiveOpensTheScholarshipOffer() {
		val activity = openOffer()

		// The dismiss dialog's third answer, offered only after the trial button (which nothing
		// posts): through the screen's own view model.
		offerVm(activity).tooExpensiveClicked()

		AppTest.idleUntil(what = "the scholarship offer") { offerVm(activity).offerStage == OfferStage.Scholarship }
		AppTest.idleUntil(what = "its price") { offerVm(activity).currentSelectedOffer != null }
		AppTest.idleFor(300)
		assertEquals("$29.99 a year", activity.findViewById<TextView>(R.id.price_text_label).text.toString())
		assertEquals(View.GONE, activity.findViewById<View>(R.id.close_button).visibility)
		assertEquals(OfferStage.Scholarship, gatedStage())
	}

	@Test
	fun winbackOfferCloseCanStopItForGood() {
		// A canceled trial still holds the permission: the splash's gate shows the winback offer.
		val activity = AppTest.launchReturningUser("trial.canceled@example.com", "winback1")
		awaitOffer(activity)
		assertEquals(OfferStage.WinbackTrial, offerVm(activity).offerStage)

		activity.findViewById<View>(R.id.close_button).performClick()
		awaitDialog<XButtonClickedDialog>(activity).dialog!!.findViewById<View>(R.id.do_not_show_me_again).performClick()

		AppTest.awaitDestination(activity, "ttkListFragment")
		assertTrue(SharedPrefManager.getInstance().getBoolean("winback_dont_show_dialog"))
		assertSame(Complete, gate())
	}

	@Test
	fun closeAsksFirstAndAlreadyPaidLeadsToLogin() {
		val activity = openOffer()

		activity.findViewById<View>(R.id.close_button).performClick()
		val dismiss = awaitDialog<DismissOfferDialog>(activity)
		assertEquals(
			activity.getString(R.string.dismiss_offer_close_title),
			dismiss.dialog!!.findViewById<TextView>(R.id.title_text).text.toString()
		)
		dismiss.dismiss()
		AppTest.idleFor(300)

		activity.findViewById<View>(R.id.already_paid).performClick()
		awaitDialog<AlreadyPaidDialog>(activity).dialog!!.findViewById<View>(R.id.confirm_button).performClick()

		AppTest.awaitDestination(activity, "loginFragment")
	}

	/** The free account comes back to the app: the splash's premium gate opens the offer. */
	private fun openOffer(): MarketActivity =
		AppTest.launchReturningUser("free@example.com", "play1234").also { awaitOffer(it) }

	/** Waits for the offer screen and its priced plans. */
	private fun awaitOffer(activity: MarketActivity) {
		AppTest.awaitDestination(activity, "offerFragment")
		AppTest.idleUntil(what = "the priced plans") { offerVm(activity).currentSelectedOffer != null }
		AppTest.idleFor(300)
	}

	/** Taps the offer's big button (the button inside OfferScreenButton). */
	private fun tapBuy(activity: MarketActivity) {
		activity.findViewById<View>(R.id.offer_button).findViewById<View>(R.id.try_alvovan_button).performClick()
	}

	private fun offerVm(activity: MarketActivity): OfferVm =
		((activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
			.childFragmentManager.primaryNavigationFragment as OfferFragment).vm

	private fun plans(activity: MarketActivity): List<OfferPlanSelectorView> {
		val container = activity.findViewById<ViewGroup>(R.id.offer_container)
		return (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<OfferPlanSelectorView>()
	}

	private inline fun <reified T : DialogFragment> awaitDialog(activity: MarketActivity): T {
		AppTest.idleUntil(what = "the ${T::class.java.simpleName}") {
			activity.supportFragmentManager.findFragmentByTag("dialog") is T
		}
		return activity.supportFragmentManager.findFragmentByTag("dialog") as T
	}

	/** What the premium gate does now for a tap in the app. */
	private fun gate(): OnboardingAction {
		var action: OnboardingAction? = null
		KoinJavaComponent.get(GetStoredOfferPageDestinationUseCase::class.java).execute().subscribe { it -> action = it }
		AppTest.idleUntil(what = "the gate") { action != null }
		return action!!
	}

	/** The offer stage the gate sends the user to, or null when it lets the user in. */
	private fun gatedStage(): OfferStage? =
		(gate() as? Navigate)?.let { OfferStage.fromInt(it.direction.arguments.getInt("OFFER_STAGE")) }
}
