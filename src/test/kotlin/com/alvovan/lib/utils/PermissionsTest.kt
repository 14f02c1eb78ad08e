package com.alvovan.lib.utils

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.onboarding.view.LoginFragment
import android.Manifest
import android.content.pm.PackageManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.views.qrreader.QrReaderNewPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The QR login asks for the camera through Permissions; the host activity hands the answer
 * back, and only a granted camera opens the QR reader.
 */
@RunWith(AppTestRunner::class)
class PermissionsTest {

	@Test
	fun qrReaderOpensOnlyWithTheCamera() {
		// A returning user who logged out: the splash screen opens the login screen.
		ComplexPreferences.getInstance().putBoolean("onboarding_finished", true)
		val activity = AppTest.launch()
		AppTest.awaitDestination(activity, "loginFragment")
		AppTest.idleFor(200)
		val login = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
			.childFragmentManager.primaryNavigationFragment as LoginFragment
		val content = login.requireView().findViewById<ConstraintLayout>(R.id.content)
		val readers = { content.children.count { it is QrReaderNewPopup } }

		// What the parental gate runs once passed.
		login.startQRReader(content)
		val refused = shadowOf(activity).lastRequestedPermission
		assertEquals(listOf(Manifest.permission.CAMERA), refused.requestedPermissions.toList())
		activity.onRequestPermissionsResult(refused.requestCode, refused.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
		AppTest.idleFor(100)
		assertEquals(0, readers())

		login.startQRReader(content)
		val granted = shadowOf(activity).lastRequestedPermission
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
		activity.onRequestPermissionsResult(granted.requestCode, granted.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
		AppTest.idleFor(100)
		assertEquals(1, readers())
	}
}
