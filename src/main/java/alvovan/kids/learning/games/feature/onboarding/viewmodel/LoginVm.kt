/*
 * Starts sign-ins through LoginManager, RequestsManager and FBConnect and reports back through
 * three LiveData streams: spinner mode, one-shot snackbar texts and a one-shot success signal.
 * E-mail and QR logins post the spinner visible before the request and share one LoginListener;
 * Facebook shows the spinner only once FBConnect calls back. loginDone turns a registration answer
 * into the current account. The e-mail lookup reports through a separate plain callback.
 */
package alvovan.kids.learning.games.feature.onboarding.viewmodel

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.alvovan.lib.activities.GoogleSignInSupportFragmentActivity
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.RegistrationType
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.listeners.EmailLookupListener
import com.alvovan.lib.listeners.LoginListener
import com.alvovan.lib.managers.FBConnect
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.repository.model.Account
import com.alvovan.lib.server.common.ServerError
import com.alvovan.lib.utils.LiveEvent
import com.alvovan.lib.utils.SingleLiveEvent
import com.google.gson.Gson
import org.json.JSONObject
import java.util.HashMap
import alvovan.kids.learning.games.R

/**
 * The sign-in side of the login screen: which kind of account an e-mail belongs to, and the
 * e-mail, QR and Facebook logins.
 */
class LoginVm : ViewModel() {

    val snackbarMessages = SingleLiveEvent<String>()
    val spinnerVisible = LiveEvent<SpinnerModeParams>()
    /**
     * Carries no data: a new Any is posted only to signal that sign-in finished.
     */
    val loginSucceeded = SingleLiveEvent<Any>()

    /**
     * At most one listener at a time.
     */
    private var lookupListener: ((Int) -> Unit)? = null

    /**
     * Gets the AccountSource id of each looked-up e-mail; -1 for an address with no account.
     */
    fun setLookupListener(listener: ((Int) -> Unit)?) {
        lookupListener = listener
    }

    fun performEmailLookup(emailField: EditText) {
        // Trimmed; an empty address sends no request and the listener is not called.
        val email = emailField.text.toString().trim()
        if (email.isEmpty()) return
        RequestsManager.getInstance().emailLookup(email, object : EmailLookupListener {
            // If the field changes from a@x to a@xy before the first answer arrives, the a@x
            // answer is dropped because it no longer matches.
            override fun onUserSearch(userId: Int) {
                // Only the answer for the address still in the field counts.
                if (email == emailField.text.toString().trim()) lookupListener?.invoke(userId)
            }

            // Lookup errors are dropped: the listener is not called and no message is shown.
            override fun onError(message: String) {}
        })
    }

    fun performLogin(username: String, password: String) {
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        // Ends through loginListener, the same as the QR login.
        LoginManager.getInstance().login(username, password, loginListener)
    }

    fun loginWithQR(qrCode: String) {
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        LoginManager.getInstance().loginQR(qrCode, loginListener)
    }

    fun loginFacebook(fragment: Fragment) {
        Tinalytics.track(OnboardingEvents.OnBoardingLoginFacebookSelected())
        // Needs the hosting activity to be a GoogleSignInSupportFragmentActivity; otherwise it
        // returns right after tracking, with no spinner and no message.
        val activity = fragment.activity as? GoogleSignInSupportFragmentActivity ?: return
        FBConnect.Builder()
            .setCallback(object : FBConnect.FBConnectCallback {
                // The spinner appears only at this point and stays until onLogin, onError or
                // onCancelled hides it.
                override fun onFacebookDone() {
                    spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
                }

                // The connect request has already stored the account.
                override fun onLogin(data: Any, result: HashMap<String, String>) {
                    spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                    loginSucceeded.postValue(Any())
                }

                override fun onError(error: String) {
                    spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                    snackbarMessages.postValue(error)
                }

                // A cancel hides the spinner but shows no message.
                override fun onCancelled() {
                    spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                }
            })
            .setupCallbackManager()
            .setupMainActivity(activity)
            .login(fragment)
    }

    /**
     * A new account's registration answer carries the account, which becomes the signed-in one.
     */
    fun loginDone(user: Any, type: RegistrationType) {
        try {
            // Expects user to be a JSON string with a data field; a non-String user throws a cast
            // exception and a missing data field a JSONException, both caught below.
            val data = JSONObject(user as String).get("data").toString()
            // The parsed account becomes the current one before success is signalled.
            LoginManager.getInstance().currentAccount = Gson().fromJson(data, Account::class.java)
        } catch (e: Exception) {
            // On any failure the spinner is hidden, the generic retry message is shown and the
            // tracking and success signal are skipped.
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
            snackbarMessages.postValue(AlvoVanApplication.getStr(R.string.error_please_try_again_later))
            return
        }
        Tinalytics.track(OnboardingEvents.RegistrationDone(type))
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        loginSucceeded.postValue(Any())
    }

    /**
     * A property initialiser, so it is set during construction, before any login method can be
     * called.
     */
    private val loginListener = object : LoginListener {
        // An existing session counts as success, the same as a fresh login.
        override fun alreadyLoggedIn() {
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
            loginSucceeded.postValue(Any())
        }

        override fun alreadyLoggedOut() {}

        override fun onRequestSucceed(obj: Any) {
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
            loginSucceeded.postValue(Any())
        }

        override fun onRequestError(error: ServerError) {
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
            // The server's message is shown when present; otherwise the generic retry text.
            snackbarMessages.postValue(error.message ?: AlvoVanApplication.getStr(R.string.error_please_try_again_later))
        }
    }
}
