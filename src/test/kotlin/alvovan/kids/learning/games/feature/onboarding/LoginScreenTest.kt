/*
 * Drives the login screen in a Robolectric landscape tablet configuration against the stub
 * AppServer, starting each test from a logged-out state written into preferences before launch.
 * Each test acts through LoginScreen's helpers or direct clicks, waits with AppTest.idleUntil or
 * awaitDestination, then checks the navigation destination, LoginManager's current account and the
 * server's recorded logins or mails. The private helpers read the Material snackbar from the
 * window, search the view tree for the QR popup and build a camera frame carrying a QR code.
 */
package alvovan.kids.learning.games.feature.onboarding

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import android.Manifest
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.enums.UserType
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.utils.AgeLanguageUtils
import com.alvovan.lib.views.qrreader.QrReaderNewPopup
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer

/**
 * The login screen, as a user who finished onboarding and logged out meets it (the splash
 * opens it), used through its views: e-mail login and its refusals, forgot password, a Google
 * account sent to reset its password, QR and Facebook login. An
 * unknown address's quick register is walked in OnboardingTest.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w1024dp-h768dp-land")
class LoginScreenTest {

	@Before
	fun cleanServer() {
		// Each test starts with empty server records, which the isEmpty and single() checks on
		// "logins" and "mails" depend on.
		AppServer.reset()
	}

	@Test
	fun knownAccountLogsInAndTheGateOpensTheLibrary() {
		val activity = launchLoggedOut()
		LoginScreen.enter(activity, "parent@example.com", "kids2024")
		// The button's text changes to welcome_back only once the address lookup has answered, so
		// join is tapped after the screen knows the account.
		AppTest.idleUntil(what = "the lookup") { LoginScreen.button(activity).text == activity.getString(R.string.welcome_back) }
		LoginScreen.join(activity)
		AppTest.awaitDestination(activity, "ttkListFragment")
		assertEquals("parent@example.com", LoginManager.getInstance().currentAccount.email)
		// single() fails on zero or several records, so this also checks that exactly one login
		// reached the server.
		assertEquals("1", AppServer.records("logins").single()["user_pk"])
	}

	@Test
	fun aChildsYearAtTheGateAndAWrongPasswordAreRefused() {
		val activity = launchLoggedOut()
		LoginScreen.enter(activity, "parent@example.com", "kids2024")
		LoginScreen.button(activity).performClick()
		// This year as the year of birth is a child's: the gate closes and nothing is sent.
		LoginScreen.parentalGate(activity).findViewById<View>(R.id.done_button).performClick()
		// A fixed wait rather than idleUntil, because the expectation is that nothing happens; the
		// toast and the empty records are checked after any request had time to arrive.
		AppTest.idleFor(1000)
		assertEquals(activity.getString(R.string.you_need_to_be_grownup), ShadowToast.getTextOfLatestToast())
		assertTrue(AppServer.records("logins").isEmpty())
		assertFalse(LoginManager.getInstance().isLoggedIn)

		// The same activity is reused: enter overwrites both fields, and join passes the gate this
		// time, so the refusal can only come from the password.
		LoginScreen.enter(activity, "parent@example.com", "not-the-password")
		LoginScreen.join(activity)
		val message = activity.getString(R.string.the_password_you_entered_is_incorrect_please_try_again)
		AppTest.idleUntil(what = "the error message") { snackbarText(activity) == message }
		assertEquals("loginFragment", AppTest.destination(activity))
		assertFalse(LoginManager.getInstance().isLoggedIn)
	}

	@Test
	fun forgotPasswordRefusesAnEmptyOrUnknownAddressAndMailsAKnownOne() {
		val activity = launchLoggedOut()
		activity.findViewById<View>(R.id.forgot_pass_textview).performClick()
		AppTest.awaitDestination(activity, "forgotPasswordFragment")

		val address = activity.findViewById<EditText>(R.id.name)
		assertFalse(activity.findViewById<View>(R.id.done_button).isEnabled)
		// The done button is disabled for an empty field, so the keyboard's done action is used to
		// reach the address check instead.
		address.onEditorAction(EditorInfo.IME_ACTION_DONE)
		AppTest.idleUntil(what = "the refusal") { snackbarText(activity) == activity.getString(R.string.email_not_valid) }
		assertEquals("forgotPasswordFragment", AppTest.destination(activity))
		assertTrue(AppServer.records("mails").isEmpty())

		// The same field is rewritten at each step; an unknown address must still send no mail.
		address.setText("nobody@example.com")
		activity.findViewById<View>(R.id.done_button).performClick()
		AppTest.idleUntil(what = "the unknown address") { snackbarText(activity) == activity.getString(R.string.email_does_not_exist) }
		assertTrue(AppServer.records("mails").isEmpty())

		address.setText("parent@example.com")
		activity.findViewById<View>(R.id.done_button).performClick()
		AppTest.awaitDestination(activity, "forgotPasswordSentFragment")
		assertEquals("parent@example.com", AppServer.records("mails").single()["to"])
	}

	@Test
	fun aGoogleAccountIsAskedToResetItsPassword() {
		val activity = launchLoggedOut()
		LoginScreen.enter(activity, "google.parent@example.com", "")
		// The password stays empty: the message comes from the lookup alone. "== true" turns a
		// null text (no snackbar yet) into false.
		AppTest.idleUntil(what = "the unsupported-account message") { snackbarText(activity)?.startsWith("Google+ is no longer supported") == true }
		// The snackbar's action button, found through Material's id on the window's decor view.
		activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
		AppTest.awaitDestination(activity, "forgotPasswordSentFragment")
		assertEquals("google.parent@example.com", AppServer.records("mails").single()["to"])
	}

	@Test
	fun aScannedQrTokenLogsIn() {
		val activity = launchLoggedOut()
		// Granted on the shadow application before the tap, as for a user who already allowed the
		// camera.
		shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
		activity.findViewById<View>(R.id.student_qr_login).performClick()
		LoginScreen.passParentalGate(activity)

		// The camera shows the parent's QR card: the platform creates the preview surface and the
		// camera hands the popup a frame.
		val popup = find(activity.findViewById(R.id.content), QrReaderNewPopup::class.java)!!
		// The cast fails if the popup's first child is not the preview surface.
		val surface = popup.getChildAt(0) as SurfaceView
		val holder = shadowOf(surface).fakeSurfaceHolder
		// The fake holder does not call its callbacks itself, so each registered callback is told
		// the surface exists.
		holder.callbacks.forEach { it.surfaceCreated(holder) }
		// The camera's parameters give the preview size that the frame must match.
		val camera = Camera.open()
		// The frame is handed straight to the popup's preview callback, as the camera would.
		popup.onPreviewFrame(qrFrame("QR-7F3A-PARENT", camera.parameters.previewSize), camera)

		AppTest.awaitDestination(activity, "ttkListFragment")
		assertEquals("parent@example.com", LoginManager.getInstance().currentAccount.email)
	}

	@Test
	fun aFacebookAccountLogsInThroughFacebook() {
		val activity = launchLoggedOut()
		LoginScreen.enter(activity, "fb.parent@example.com", "")
		// as? gives false for no dialog or another dialog type, so the wait does not throw while
		// the prompt is still coming.
		AppTest.idleUntil(what = "the Facebook prompt") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
		(ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		// The Facebook account has no year of birth yet: registration is completed next.
		AppTest.awaitDestination(activity, "completeRegistrationFragment")
		assertEquals("fb.parent@example.com", LoginManager.getInstance().currentAccount.email)
	}

	/** An earlier session finished onboarding (a parent, ages 4-5, English) and logged out. */
	private fun launchLoggedOut(): MarketActivity {
		// All of these writes must come before AppTest.launch so that the splash reads onboarding
		// as finished and routes to loginFragment.
		AgeLanguageUtils.setSelectedType(UserType.PARENT.id)
		AgeLanguageUtils.userTypeScreenPassed()
		AgeLanguageUtils.setSelectedAge(2)
		AgeLanguageUtils.setSelectedLanguage(1)
		AgeLanguageUtils.ageLangScreenPassed()
		ComplexPreferences.getInstance().putBoolean("onboarding_finished", true)
		val activity = AppTest.launch()
		AppTest.awaitDestination(activity, "loginFragment")
		return activity
	}

	/**
	 * Null while no snackbar is shown, which idleUntil treats as not yet.
	 */
	private fun snackbarText(activity: MarketActivity): String? =
		activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

	/**
	 * Depth-first in child order; the first match wins, a matching ViewGroup is returned without
	 * searching inside it, and null means no match in the whole tree.
	 */
	private fun <T> find(group: ViewGroup, type: Class<T>): T? =
		(0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOfOrNull {
			if (type.isInstance(it)) type.cast(it) else (it as? ViewGroup)?.let { child -> find(child, type) }
		}

	/** A camera preview frame (its luminance plane) showing [text] as a QR code. */
	private fun qrFrame(text: String, size: Camera.Size): ByteArray {
		// The code is square, sized by the shorter side: a 640x480 preview gives a 480x480 code.
		val side = minOf(size.width, size.height)
		val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
		// The luminance plane plus half as much again: 640x480 gives 307200 + 153600 = 460800
		// bytes, and only the first 307200 are rewritten below.
		val frame = ByteArray(size.width * size.height * 3 / 2) { 0x80.toByte() }
		for (y in 0 until size.height) for (x in 0 until size.width) {
			// Dark (0) where the code's bit is set inside the top-left square, light (0xFF)
			// everywhere else, with row-major indexing y * width + x.
			frame[y * size.width + x] = if (x < side && y < side && code[x, y]) 0 else 0xFF.toByte()
		}
		return frame
	}
}
