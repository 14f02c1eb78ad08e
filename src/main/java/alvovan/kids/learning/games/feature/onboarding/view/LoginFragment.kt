/*
 * Runs the email login and sign-up screen of onboarding. As the user types an address, a lookup is
 * started after a 200 ms pause, or when the field loses focus. LoginVm answers through
 * lookupListener into onLookupType, which relabels the login button, shows confetti for known
 * accounts, records isNewAccount, or offers a password reset for Google and Apple accounts. The
 * login button and the tablet QR login both open a parental gate first; passing the gate then logs
 * in, registers through OnboardingVm.quickRegister, or opens the QR reader. Listeners built in
 * onCreateView are kept in fields so onDestroyView can detach them from the views and from
 * LoginVm.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController

import br.com.kots.mob.complex.preferences.ComplexPreferences

import com.google.android.material.snackbar.Snackbar
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.RegistrationType
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.enums.UserType
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.listeners.QRListener
import com.alvovan.lib.listeners.QuickRegisterListener
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.newdrawing.NewConfetti
import com.alvovan.lib.utils.AgeLanguageUtils
import com.alvovan.lib.utils.AppUtils
import com.alvovan.lib.utils.PermissionChecker
import com.alvovan.lib.utils.Permissions
import com.alvovan.lib.utils.hideKeyboard
import com.alvovan.lib.views.CustomProgressBar
import com.alvovan.lib.views.qrreader.QrReaderNewPopup
import com.yariksoffice.lingver.Lingver

import nl.dionsegijn.konfetti.KonfettiView

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.OnboardingPage3LoginchooserBinding
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.enums.AccountSource
import alvovan.kids.learning.games.feature.onboarding.viewmodel.LoginVm
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm
import alvovan.kids.learning.games.feature.parental_gate.ParentalGateDialog

class LoginFragment: ConnectionAwareFragment() {
    /**
     * Obtained through Koin's sharedViewModel, so the instance belongs to the host activity and is
     * shared with the other onboarding screens. It drives navigation, password resets and
     * registration.
     */
    override val vm: OnboardingVm by sharedViewModel()
    private val loginVm: LoginVm by viewModel()

    override val logTag: String = LoginFragment::class.java.simpleName
    private var qrListener: QRListener? = null
    private var content: ConstraintLayout? = null
    private var reader: QrReaderNewPopup? = null
    private var username: EditText? = null
    private var password: PairHintEditText? = null
    private var progressBar: CustomProgressBar? = null
    private var passwordTextChangedListener: ((String) -> Unit)? = null
    private var passwordEditListener: (() -> Unit)? = null
    private var usernameTextChangedListener: TextWatcher? = null
    private var usernameFocusListener: ((View, Boolean) -> Unit)? = null
    /**
     * Receives the account source id from a LoginVm email lookup. It captures the binding, which
     * is why onDestroyView unregisters it.
     */
    private var lookupListener: ((Type: Int) -> Unit)? = null
    /**
     * Stays null until a lookup answers. Only true sends attemptLoginOrRegister down the
     * registration path; false and null both log in.
     */
    private var isNewAccount: Boolean? = null
    /**
     * Centre of the login button in content coordinates, as x then y. It stays null until the
     * one-shot layout listener measures it, and while null no confetti is shown.
     */
    private var confettiPos: IntArray? = null
    /**
     * Set only when the lookup reports a Google or Apple account, and cleared on every username
     * edit. The reset-password snackbar action does nothing while it is null.
     */
    private var unsupportedEmail: String? = null

    /**
     * Sends the user to the play-offline destination instead of keeping this screen.
     */
    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting the view's lifecycle owner makes bound LiveData stop updating once the view is
        // destroyed, even though the fragment lives on.
        val binding = OnboardingPage3LoginchooserBinding.inflate(inflater).apply { lifecycleOwner = viewLifecycleOwner }

        // Both view models drive the same progress bar, so whichever emits last decides whether it
        // shows.
        vm.spinnerVisible.observe(viewLifecycleOwner) { setSpinnerVisibility(it, binding) }
        loginVm.snackbarMessages.observe(viewLifecycleOwner) { showSnackbar(binding, it) }
        loginVm.spinnerVisible.observe(viewLifecycleOwner) { setSpinnerVisibility(it, binding) }
        vm.navigateToDestination.observe(viewLifecycleOwner) { findNavController().safeNavigate(it) }
        // A successful LoginVm login is handed to the shared view model, which may then emit the
        // navigateToDestination observed just above.
        loginVm.loginSucceeded.observe(viewLifecycleOwner) { vm.loginCompleted() }

        content = binding.content
        username = binding.username
        password = binding.password
        progressBar = binding.marketProgressBar

        remoteLogger.identifyScreen("login_screen")
        lookupListener = { accountTypeInt ->
            onLookupType(binding.btnLogin, binding.viewKonfetti, accountTypeInt, binding)
        }

        // These must be built before setUsernameHandler and setPasswordHandler run further down,
        // because those methods read the fields. Built later, they would install nothing.
        passwordTextChangedListener = getPasswordTextChangedListener(binding.password, binding.btnLogin)
        passwordEditListener = getPasswordEditListener(binding.password, binding.btnLogin)
        usernameTextChangedListener = getUsernameTextChangedListener(binding.btnLogin, binding.username)
        usernameFocusListener = getUsernameFocusListener(binding.username)
        qrListener = getQrListener(binding.content)

        (binding.agreePolicy as? TextView)?.movementMethod = LinkMovementMethod.getInstance()
        // True for student, teacher or SLP user types, or once the stored onboarding_finished flag
        // is set. Combined with the tablet check, it decides whether QR login is offered.
        val isCreateAccount = UserType.isStudentTeacherOrSLP(AgeLanguageUtils.getUserType())
                || ComplexPreferences.getInstance().getBoolean("onboarding_finished", false)
        if (resources.getBoolean(R.bool.isTablet) && isCreateAccount) {
            binding.studentQrLogin.visibility = View.VISIBLE
            binding.studentQrLogin.setOnClickListener {
                activity?.let { activity ->
                    activity.runOnUiThread {
                        // startQRReader runs only from the gate's success callback.
                        val pg = ParentalGateDialog.newInstance {
                            startQRReader(binding.content)
                        }
                        pg.show(activity.supportFragmentManager, PARENTAL_GATE_TAG)
                    }
                }
            }
        } else {
            binding.studentQrLogin.visibility = View.GONE
        }

        binding.btnLogin.setOnClickListener {
            activity?.let { activity ->
                activity.runOnUiThread {
                    // Login, or registration, starts only after the parental gate is passed.
                    val pg = ParentalGateDialog.newInstance {
                        joinClicked(binding)
                    }
                    pg.show(activity.supportFragmentManager, PARENTAL_GATE_TAG)
                }
            }
        }

        binding.btnLogin.setBackgroundResource(R.drawable.roundedbutton_tt_green_color_disabled)
        setUsernameHandler(binding.username)
        setPasswordHandler(binding.password)
        binding.btnLogin.setText(R.string.connect_with_email)
        binding.btnLogin.setBackgroundResource(R.drawable.roundedbutton_tt_green_color_disabled)
        // The button stays disabled until the password listener sees at least minPasswordLength
        // characters. The lookup handlers change its label and background but never isEnabled.
        binding.btnLogin.isEnabled = false
        binding.forgotPassTextview.setOnClickListener {
            hideKeyboard(it)
            findNavController().safeNavigate(MainNavGraphDirections.actionGlobalForgotPasswordFragment())
        }

        binding.marketProgressBar.bringToFront()

        // From here on, lookups started by performEmailLookup report their account type to
        // onLookupType.
        loginVm.setLookupListener(lookupListener)
        vm.resetPasswordResult.observe(viewLifecycleOwner, {
            // The spinner was shown by the reset action in onUnsupportedAccountFound, so every
            // result hides it. Both email-sent outcomes lead to the same confirmation screen.
            binding.marketProgressBar.hide()
            when (it) {
                ResetPasswordStatus.ResetPasswordEmailSent -> findNavController().safeNavigate(
                    MainNavGraphDirections.actionGlobalForgotPasswordSentFragment())
                ResetPasswordStatus.ReactivateAccountEmailSent -> findNavController().safeNavigate(
                    MainNavGraphDirections.actionGlobalForgotPasswordSentFragment())
                ResetPasswordStatus.UserNotFound -> showSnackbar(binding,
                    R.string.email_does_not_exist)
                ResetPasswordStatus.InvalidParameter -> showSnackbar(binding,
                    R.string.email_not_valid)
                ResetPasswordStatus.UnknownStatus -> showSnackbar(binding,
                    R.string.reset_password_unknown_error)
            }
        })

        val root = binding.root
        // Waits for the first layout pass that gives the root a non-zero size, then removes itself
        // so it fires only once. getConfettiBurstPosition then measures on the following layout
        // pass of content.
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (root.measuredWidth > 0 && root.measuredHeight > 0) {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    getConfettiBurstPosition(binding.content, binding.btnLogin)
                }
            }
        })

        Tinalytics.track(OnboardingEvents.OnBoardingJoinPresented())
        return binding.root
    }

    private fun showSnackbar(binding: OnboardingPage3LoginchooserBinding, message: Int) {
        showSnackbar(binding, getString(message))
    }

    private fun showSnackbar(binding: OnboardingPage3LoginchooserBinding, message: String) {
        // An indefinite snackbar stays until OK is tapped or other code dismisses it. The username
        // watcher and the lookup handlers do that through the shared field.
        snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
            .setAction("OK") { }
        snackbar?.show()
    }

    private fun setSpinnerVisibility(params: SpinnerModeParams, binding: OnboardingPage3LoginchooserBinding) {
        // The overlaying and plain modes are handled alike; only visible versus gone matters here.
        when (params.mode) {
            SpinnerMode.VisibleOverlaying -> binding.marketProgressBar.show()
            SpinnerMode.Visible -> binding.marketProgressBar.show()
            SpinnerMode.Gone -> binding.marketProgressBar.hide()
            SpinnerMode.GoneOverlaying -> binding.marketProgressBar.hide()
        }
    }

    /**
     * A scanned code goes straight to LoginVm for QR login. On dismissal the popup is removed from
     * content and the field cleared, so the next startQRReader builds a fresh reader.
     */
    private fun getQrListener(content: ConstraintLayout): QRListener = object : QRListener {
        override fun OnQRScanned(qrcode: String) {
            loginVm.loginWithQR(qrcode)
        }

        override fun OnDialogDismissed() {
            reader?.let { content.removeView(it) }
            reader = null
        }
    }

    /**
     * A lookup fires as soon as the email field loses focus, independent of the debounced lookup
     * that runs while typing.
     */
    private fun getUsernameFocusListener(emailField: EditText): (View, Boolean) -> Unit = { _, hasFocus ->
        if (!hasFocus) {
            loginVm.performEmailLookup(emailField)
        }
    }

    private fun getUsernameTextChangedListener(btnLogin: Button, emailField: EditText): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            /**
             * Each edit invalidates the previous lookup result. It drops any snackbar and the
             * remembered unsupported email, then restarts the debounced pre-check.
             */
            override fun afterTextChanged(s: Editable) {
                snackbar?.dismiss()
                snackbar = null
                unsupportedEmail = null
                performEmailLookupPreCheck(btnLogin, emailField)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
    }

    /**
     * Runs when PairHintEditText reports the password as completed. A short password only raises
     * an explanatory dialog; otherwise the click still passes through the parental gate.
     */
    private fun getPasswordEditListener(passwordField: PairHintEditText, btnLogin: Button): () -> Unit = {
        if (passwordField.text.length < minPasswordLength) {
            if (context != null) {
                AlertDialog.Builder(context!!)
                    .setTitle(getString(R.string.min_password_length))
                    .setPositiveButton(getString(R.string.ok), null).show()
            }
        } else {
            hideKeyboard(passwordField)
            btnLogin.performClick()
        }
    }


    /**
     * Runs on every password change and keeps the second hint and the button in step with the
     * length. For example, with a minimum of 6, "abc" gives a gray "3/6 characters" and a disabled
     * button, while "abcdef" enables the button and shows a green check. Empty text only clears
     * the hint.
     */
    private fun getPasswordTextChangedListener(passwordField: PairHintEditText, btnLogin: Button): (String) -> Unit = {

        if (it.isEmpty()) {
            passwordField.setSecondHintText("")
        } else {
            val validPassword = it.length >= minPasswordLength
            btnLogin.setBackgroundResource(if (validPassword)
                R.drawable.roundedbutton_tt_green_color else R.drawable.roundedbutton_tt_green_color_disabled)
            btnLogin.isEnabled = validPassword
            if (it.length < minPasswordLength) {
                // Characters label in the app's selected locale
                val config = resources.configuration
                config.setLocale(Lingver.getInstance().getLocale())
                // Resolving the label through a context built for Lingver's locale keeps it in the
                // language chosen in the app rather than the device default.
                val context = requireContext().createConfigurationContext(config)
                val charactersText = context.getText(R.string.characters)
                passwordField.setSecondHintText(it.length.toString() + "/" + minPasswordLength + " " + charactersText)
                passwordField.setSecondColor(Color.GRAY)
            } else {
                passwordField.setSecondHintText("")
                context?.let { passwordField.setSecondColor(ContextCompat.getColor(it, R.color.greenRoundedBtnAlvoVan)) }
                passwordField.setSecondHintDrawable(R.drawable.tabbar_assign)
            }
        }
    }

    /**
     * Registers a one-shot layout listener on the given root and stores the button's centre
     * relative to that root. The position is used later for the welcome-back confetti.
     */
    fun getConfettiBurstPosition(root: View, btnLogin: Button) {
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                confettiPos = getPositionInParent(root, btnLogin)
            }
        })
    }

    private fun hideProgressBar() {
        progressBar?.hide()
    }

    /**
     * The message overload of show is used only when both a message and the bar exist; otherwise
     * the plain show is used.
     */
    private fun showProgressBar(message: String? = null) {
        if (message != null && progressBar != null) {
            progressBar!!.show(message)
        } else {
            progressBar?.show()
        }
    }

    private fun onLookupType(btnLogin: Button, konfettiView: KonfettiView,
                             accountTypeInt: Int, binding: OnboardingPage3LoginchooserBinding) {
        // An id AccountSource does not know falls back to Unregistered, so it is treated as a new
        // account.
        val accountType = AccountSource.retrieveById(accountTypeInt) ?: AccountSource.Unregistered
        when (accountType) {
            AccountSource.AlvoVan, AccountSource.Facebook -> onExistingAccountFound(
                btnLogin,
                konfettiView)
            AccountSource.Unregistered -> onNewAccountFound(btnLogin)
            AccountSource.Google, AccountSource.Apple -> onUnsupportedAccountFound(binding, accountType)
        }

        // This runs after the existing-account handling, so the button already reads welcome back
        // while the dialog offers to continue with Facebook login.
        if (accountType == AccountSource.Facebook && context != null) {
            AlertDialog.Builder(context!!)
                .setMessage(
                    String.format(getString(R.string.account_exists_message),
                        "Facebook"))
                .setPositiveButton(getString(R.string.continue_string)) { _, _ -> loginVm.loginFacebook(this) }
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> }.create().show()
        }
    }

    fun onExistingAccountFound(btnLogin: Button, konfettiView: KonfettiView) {
        snackbar?.dismiss()
        snackbar = null
        btnLogin.setText(R.string.welcome_back)
        if (context != null)
            btnLogin.background = ContextCompat.getDrawable(context!!, R.drawable.roundedbutton_tt_green_color)
        // Confetti appears only if the layout listener has already measured the burst position.
        confettiPos?.let { NewConfetti.show(konfettiView, it[0], it[1]) }
        isNewAccount = false
    }

    fun onNewAccountFound(btnLogin: Button) {
        snackbar?.dismiss()
        snackbar = null
        btnLogin.setText(R.string.open_new_account)
        if (context != null)
            btnLogin.background = ContextCompat.getDrawable(context!!, R.drawable.roundedbutton_tt_green_color)
        isNewAccount = true
    }

    /**
     * For Google and Apple accounts, this restores the disabled look without changing isEnabled
     * and marks the account as not new. It remembers the typed email so the snackbar's reset
     * action can request a password reset. The reset uses the field's current text, and its
     * outcome arrives through the resetPasswordResult observer.
     */
    fun onUnsupportedAccountFound(binding: OnboardingPage3LoginchooserBinding,
                                  accountType: AccountSource) {
        val btnLogin = binding.btnLogin
        hideKeyboard(btnLogin)
        isNewAccount = false
        unsupportedEmail = binding.username.text.toString()
        binding.btnLogin.setText(R.string.connect_with_email)
        val defaultBackgroundDrawable = context?.resources?.let { res ->
            ResourcesCompat.getDrawable(
                res,
                R.drawable.roundedbutton_tt_green_color_disabled,
                null
            )
        }
        btnLogin.background = defaultBackgroundDrawable
        val accountTypeName = when (accountType) {
            AccountSource.Apple -> "Apple Sign-In is not supported"
            else -> "Google+ is no longer supported"
        }
        val unsupportedAccountsMessageFirstPart = "$accountTypeName. Please reset your password."
        snackbar = Snackbar.make(binding.btnLogin, unsupportedAccountsMessageFirstPart, Snackbar.LENGTH_INDEFINITE)
            .setAction("RESET PASSWORD") { _ ->
                if (unsupportedEmail != null) {
                    binding.marketProgressBar.show()
                    vm.resetPassword(binding.username.text.toString())
                }
            }

        // Allows up to three lines of message text so the longer unsupported-account message fits.
        snackbar?.view?.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 3
        snackbar?.show()
    }

    private fun setPasswordHandler(passwordField: PairHintEditText) {
        passwordField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        passwordField.setOnTextCompletedListener(passwordEditListener)
        passwordField.hint = (getString(R.string.password))
        passwordField.setOnTextChangedListener(passwordTextChangedListener)
    }

    /**
     * The fields, LoginVm and the QR reader hold listeners that capture the old binding, so they
     * are cleared before the view is torn down.
     */
    override fun onDestroyView() {
        password?.setOnTextChangedListener(null)
        password?.setOnTextCompletedListener(null)
        username?.removeTextChangedListener(usernameTextChangedListener)
        username?.onFocusChangeListener = null
        password?.onFocusChangeListener = null
        username?.setOnTouchListener(null)
        password?.setOnTouchListener(null)
        reader?.setListener(null)
        // A lookup still under way (one runs when the username loses focus) answers after the view is gone.
        loginVm.setLookupListener(null)
        super.onDestroyView()
    }

    private fun setUsernameHandler(emailField: EditText) {
        emailField.addTextChangedListener(usernameTextChangedListener)
        // Wraps the stored lambda as a platform focus listener; no listener is installed when the
        // lambda was never built.
        emailField.onFocusChangeListener = if (usernameFocusListener != null) View.OnFocusChangeListener {
                view, hasFocus -> usernameFocusListener?.invoke(view, hasFocus)
        } else {
            null
        }
    }

    /**
     * The one snackbar this fragment tracks. Handlers dismiss it and null it before showing new
     * account state, and showSnackbar overwrites it.
     */
    private var snackbar: Snackbar? = null

    private fun performEmailLookupPreCheck(btnLogin: Button, emailTextBox: EditText) {
        // Strips characters <= ' ' from both ends
        fun String.trim2(): String {
            var st = 0
            var et = this.length - 1

            val chars = this

            var trimming = false
            while (st <= et) {
                val index = if (trimming) et else st
                val currentChar = chars[index]
                val whitespace: Boolean = currentChar <= ' '
                if (!trimming && !whitespace) {
                    trimming = true
                } else if (!whitespace) {
                    break
                } else {
                    if (trimming)
                        et--
                    else
                        st++
                }
            }
            return this.substring(st, et + 1)
        }

        val email = emailTextBox.text.toString().trim2()
        // A rough check that needs both '@' and '.' anywhere. Anything less resets the label and
        // the disabled look and starts no lookup.
        if (!email.contains("@") || !email.contains(".")) {
            btnLogin.setText(R.string.connect_with_email)
            val defaultBackgroundDrawable = context?.resources?.let { res ->
                ResourcesCompat.getDrawable(
                    res,
                    R.drawable.roundedbutton_tt_green_color_disabled,
                    null
                )
            }
            btnLogin.background = defaultBackgroundDrawable
            return
        }

        Handler(Looper.getMainLooper()).postDelayed({
            if (email == emailTextBox.text.toString().trim2()) {
                loginVm.performEmailLookup(emailTextBox)
            } else {
                performEmailLookupPreCheck(btnLogin, emailTextBox)
            }
        }, 200)
    }

    fun startQRReader(content: ConstraintLayout) {
        // Without camera permission, it requests the permission and calls itself again on grant; a
        // denial leaves the screen unchanged.
        if (!PermissionChecker.haveCameraPermission(context)) {
            Permissions.requestPermission("android.permission.CAMERA",
                Permissions.OnPermissionResult { isGranted: Boolean, _: Exception? -> if (isGranted) startQRReader(content) },
                activity)
            return
        }
        setupQRDialog(content)
        reader?.visibility = View.VISIBLE
    }

    fun joinClicked(binding: OnboardingPage3LoginchooserBinding) {
        hideKeyboard(binding.username)
        hideKeyboard(binding.password)
        // Text that fails Patterns.EMAIL_ADDRESS, such as a plain username, skips the lookup
        // result and logs in directly, with no progress bar from here.
        if (!isValidEmail(binding.username.text.toString())) {
            loginVm.performLogin(binding.username.text.toString(), binding.password.text)
            return
        }

        showProgressBar()
        // attemptLoginOrRegister runs off the main thread, which is why its early returns hide the
        // progress bar through runOnUiThread.
        Thread(Runnable { attemptLoginOrRegister(binding) }).start()
    }

    fun attemptLoginOrRegister(binding: OnboardingPage3LoginchooserBinding) {
        Tinalytics.track(OnboardingEvents.OnBoardingLoginEmailSelected())
        // Only a lookup that reported Unregistered leads to registration. Registration first
        // checks the password length and AppUtils' email rule, showing a toast when either fails.
        if (isNewAccount == true) {
            if (binding.password.text.length < minPasswordLength) {
                AlvoVanApplication.showToast(R.string.weak_password)
                activity?.runOnUiThread { hideProgressBar() }
                return
            }

            if (!AppUtils.isEmailValid(binding.username.text.toString())) {
                AlvoVanApplication.showToast(R.string.incorrect_email)
                activity?.runOnUiThread { hideProgressBar() }
                return
            }

            showProgressBar()
            vm.quickRegister(binding.username.text.toString(), binding.password.text, object : QuickRegisterListener {
                override fun onSuccess(user: Any, isNewUser: Boolean) {
                    AgeLanguageUtils.clearChildNickname()
                    loginVm.loginDone(user, RegistrationType.Email)
                }

                override fun onError(errorMessage: String) {
                    hideProgressBar()
                    // The server message is matched by its text: "password does not match" is
                    // shown as is, and any other error gets a generic message plus a remote log
                    // entry.
                    if (errorMessage.contains("password does not match")) {
                        showSnackbar(binding, errorMessage)
                    } else {
                        showSnackbar(binding, R.string.error_please_try_again_later)
                        AlvoVanApplication.getApplicationInstance()
                            .remoteLog("SOMETHING_WENT_WRONG", "Register failed: $errorMessage")
                    }
                }
            })
        } else {
            loginVm.performLogin(binding.username.text.toString(), binding.password.text)
        }
    }

    private fun setupQRDialog(content: ConstraintLayout) {
        context?.let {
            reader = QrReaderNewPopup(it)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            params.gravity = Gravity.CENTER
            reader?.setBackgroundColor(Color.TRANSPARENT)
            reader?.bringToFront()
            content.addView(reader, params)
            reader?.setListener(qrListener)
        }
    }

    companion object {
        private const val PARENTAL_GATE_TAG = "parental_gate"

        /**
         * Stricter than the '@' and '.' pre-check; an empty value is rejected before the pattern
         * is applied.
         */
        private fun isValidEmail(target: CharSequence): Boolean {
            return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target)
                .matches()
        }

        /**
         * Starts from the view's centre in its direct parent and adds each ancestor's left and top
         * until parent is reached. For example, a button at left 100 with width 200 gives x=200,
         * and inside a container at left 40 it gives x=240.
         */
        private fun getPositionInParent(parent: View, view: View): IntArray {
            var x = view.left + view.width / 2
            var y = view.top + view.height / 2
            var child: View = view

            var parentParent: ViewGroup = view.parent as ViewGroup
            while (parentParent != parent) {
                x += parentParent.left
                y += parentParent.top
                child = parentParent
                parentParent = child.parent as ViewGroup
            }
            return intArrayOf(x, y)
        }
    }

    /**
     * One minimum length serves the hint counter, the button enabling, the completion dialog and
     * the registration check.
     */
    private val minPasswordLength = 6
    override var enableKeyboardOffsetFix = true
    /**
     * Tablets are held in landscape and phones in portrait, and the sensor may flip either one.
     */
    override var requestedOrientation = if (AlvoVanApplication.getBoolean(R.bool.isTablet)) {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

}
