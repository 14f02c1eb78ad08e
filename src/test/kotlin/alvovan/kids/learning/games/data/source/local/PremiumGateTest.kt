/*
 * Logs accounts in against AppServer, which is reset before each test, and asks the premium gate
 * use case taken from Koin which OnboardingAction it gives. The tests expect either Complete,
 * meaning no offer, or a Navigate whose OFFER_STAGE argument names the offer stage. Between
 * questions the tests change what the gate reads: the stored permissions, the onboarding flag, the
 * count of completed games, and the choices made through the offer use cases and OfferVm.
 */
package alvovan.kids.learning.games.data.source.local

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.offer.usecase.StartFreemiumPlanUseCase
import alvovan.kids.learning.games.feature.offer.usecase.StartScholarshipUseCase
import alvovan.kids.learning.games.feature.offer.viewmodel.OfferVm
import alvovan.kids.learning.games.feature.onboarding.usecase.Complete
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction
import alvovan.kids.learning.games.feature.rating.usecase.ShowRateUsDialogUseCase
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.repository.model.Account
import com.alvovan.lib.repository.model.SubscriptionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import stubserver.AppServer

/**
 * The profile fetch stores what the server grants, and the premium gate
 * (OnboardingLocalDataSource.getStoredOfferPageDestination, asked as the library asks it) decides
 * from the stored account and the offer choices the user made.
 */
@RunWith(AppTestRunner::class)
class PremiumGateTest {

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@Test
	fun theStartUpProfileFetchStoresThePermissions() {
		AppTest.logIn("parent@example.com", "kids2024")
		awaitProfileFetched()
		// The account as an earlier session stored it, before the subscription.
		LoginManager.getInstance().setUserPermissions(emptyList())
		// With no permissions stored, the gate opens the onboarding offer.
		assertStage(OfferStage.Onboarding, gate())

		ComplexPreferences.getInstance().putBoolean("onboarding_finished", true)
		// The launch runs the app's start-up profile fetch. Once the library shows, the account
		// stored in ComplexPreferences holds the server's product again, and the gate answers
		// Complete.
		val activity = AppTest.launch()
		AppTest.awaitDestination(activity, "ttkListFragment")
		val stored = ComplexPreferences.getInstance().getJsonObject("Account", Account::class.java) as Account
		assertEquals(listOf("it.alvovan.content.allalbums"), stored.permissions.map { it.product })
		assertSame(Complete, gate())
	}

	@Test
	fun withoutTheProductTheOfferStageFollowsTheUsersChoices() {
		AppTest.logIn("free@example.com", "play1234")
		assertStage(OfferStage.Onboarding, gate())

		// "Try first": free games until the third completed one.
		get(StartFreemiumPlanUseCase::class.java).execute()
		// Each round first checks that the gate still answers Complete, then counts one completed
		// game and waits until the count is taken. Only after the third completed game does the
		// freemium offer follow.
		repeat(3) {
			AppTest.idleFor(200)
			assertSame(Complete, gate())
			var counted = false
			get(ShowRateUsDialogUseCase::class.java).execute(ShowRateUsDialogUseCase.Params(GameEndReason.Completed))
				.subscribe({ counted = true }, {})
			AppTest.idleUntil { counted }
		}
		assertStage(OfferStage.Freemium, gate())

		// "Too expensive": the scholarship offer from then on.
		get(StartScholarshipUseCase::class.java).execute()
		AppTest.idleFor(200)
		assertStage(OfferStage.Scholarship, gate())
	}

	@Test
	fun aCanceledTrialGetsTheWinbackOfferUntilTheUserDeclinesIt() {
		AppTest.logIn("trial.canceled@example.com", "winback1")
		awaitProfileFetched()
		assertEquals(SubscriptionStatus.TrialCanceled, LoginManager.getInstance().currentAccount.subscriptionStatus)

		val winback = gate()
		assertStage(OfferStage.WinbackTrial, winback)
		assertFalse((winback as Navigate).isMandatoryNavigation)

		get(OfferVm::class.java).doNotMeShowAgain()
		// Declining through OfferVm makes the gate stop offering anything.
		assertSame(Complete, gate())
	}

	/** The subscription status arrives only with the profile fetch that a login starts. */
	private fun awaitProfileFetched() =
		AppTest.idleUntil(what = "the profile fetch") { LoginManager.getInstance().currentAccount?.subscriptionStatus != null }

	/**
	 * Subscribes to the gate use case and idles the main looper until it emits. The error handler
	 * is empty, so a failing gate shows up only as idleUntil's 20 s timeout.
	 */
	private fun gate(): OnboardingAction {
		var action: OnboardingAction? = null
		get(GetStoredOfferPageDestinationUseCase::class.java).execute().subscribe({ action = it }, {})
		AppTest.idleUntil(what = "the gate") { action != null }
		return action!!
	}

	/**
	 * The cast throws ClassCastException when the gate answered Complete, so this also asserts
	 * that some offer is shown.
	 */
	private fun assertStage(stage: OfferStage, action: OnboardingAction) =
		assertEquals(stage.offerStageId, (action as Navigate).direction.arguments.getInt("OFFER_STAGE"))
}
