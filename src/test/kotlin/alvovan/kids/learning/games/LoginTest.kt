package alvovan.kids.learning.games

import alvovan.kids.learning.games.feature.onboarding.viewmodel.LoginVm
import org.robolectric.RuntimeEnvironment
import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.managers.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import stubserver.AppServer

/**
 * The app, started as the manifest has it (AlvoVanPlayer and its Koin modules), logs in
 * through its own login screen logic (LoginVm → LoginManager → RequestsManager) against the
 * stand-in server, and its Retrofit client then carries the session.
 */
@RunWith(AppTestRunner::class)
class LoginTest {

    private val loginVm: LoginVm = KoinJavaComponent.get(LoginVm::class.java)
    private val retrofit: RetrofitRequests = KoinJavaComponent.get(RetrofitRequests::class.java)

    @Before
    fun cleanServer() {
        AppServer.reset()
    }

    @Test
    fun storedAccountLogsIn() {
        loginVm.performLogin("parent@example.com", "kids2024")

        val (succeeded, message) = awaitLoginOutcome()
        assertNotNull(succeeded)
        assertNull(message)
        val account = LoginManager.getInstance().currentAccount
        assertEquals("parent@example.com", account.email)
        assertTrue(LoginManager.getInstance().isUserHasPermissionsForPremiumGame("it.alvovan.content.allalbums"))
        assertEquals("1", AppServer.records("logins").single()["user_pk"])
        // The Retrofit client sends the session: the server knows who follows the game's author.
        assertTrue(retrofit.getAlbumSocials(1).blockingGet().socials.followed)
    }

    @Test
    fun wrongPasswordIsRefusedWithTheAppsMessage() {
        loginVm.performLogin("parent@example.com", "not-the-password")

        val (succeeded, message) = awaitLoginOutcome()
        assertNull(succeeded)
        assertEquals(
            RuntimeEnvironment.getApplication()
                .getString(R.string.the_password_you_entered_is_incorrect_please_try_again),
            message
        )
        assertFalse(LoginManager.getInstance().isLoggedIn)
        assertTrue(AppServer.records("logins").isEmpty())
        assertFalse(retrofit.getAlbumSocials(1).blockingGet().socials.followed)
    }

    /** Idles the main looper until the login succeeded or the screen got a message. */
    private fun awaitLoginOutcome(): Pair<Any?, String?> {
        val succeeded = AppTest.latest(loginVm.loginSucceeded)
        val message = AppTest.latest(loginVm.snackbarMessages)
        AppTest.idleUntil(what = "the login's outcome") { succeeded.value != null || message.value != null }
        return succeeded.value to message.value
    }
}
