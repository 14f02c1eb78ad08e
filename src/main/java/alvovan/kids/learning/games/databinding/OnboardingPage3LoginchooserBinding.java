/*
 * Declares typed handles for a login page, plus static entry points. The page has username and
 * password fields, a login button, a forgot-password text, a QR login area with an icon and text,
 * an agree-policy view, a header, a progress bar and a viewKonfetti view. Inflate overloads
 * without a component add the default one from DataBindingUtil and forward to overloads that
 * inflate onboarding_page3_loginchooser through inflateInternal. bind wraps a view already
 * inflated from that layout. The protected constructor stores each view once, in alphabetical
 * order of the field names.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingPage3LoginchooserBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so whatever kind of view carries this id fits.
     */
    @NonNull
    public final android.view.View agreePolicy;

    @NonNull
    public final android.widget.Button btnLogin;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;

    @NonNull
    public final android.widget.TextView forgotPassTextview;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView header;

    @NonNull
    public final android.widget.LinearLayout loginFramechild;

    @NonNull
    public final android.widget.LinearLayout loginLayout;

    @NonNull
    public final com.alvovan.lib.views.CustomProgressBar marketProgressBar;

    /**
     * password uses PairHintEditText, whereas username is a plain EditText.
     */
    @NonNull
    public final alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText password;

    @NonNull
    public final android.widget.ImageView qrImageIcon;

    @NonNull
    public final android.widget.TextView qrImageText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout studentQrLogin;

    @NonNull
    public final android.widget.EditText username;

    @NonNull
    public final nl.dionsegijn.konfetti.KonfettiView viewKonfetti;

    /**
     * Subclasses pass views in this parameter order. loginFramechild and loginLayout share a type,
     * as do forgotPassTextview and qrImageText, and content and studentQrLogin, so swapped
     * arguments would still compile.
     */
    protected OnboardingPage3LoginchooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View agreePolicy,
        android.widget.Button btnLogin,
        androidx.constraintlayout.widget.ConstraintLayout content,
        android.widget.TextView forgotPassTextview,
        androidx.appcompat.widget.AppCompatTextView header,
        android.widget.LinearLayout loginFramechild,
        android.widget.LinearLayout loginLayout,
        com.alvovan.lib.views.CustomProgressBar marketProgressBar,
        alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText password,
        android.widget.ImageView qrImageIcon,
        android.widget.TextView qrImageText,
        androidx.constraintlayout.widget.ConstraintLayout studentQrLogin,
        android.widget.EditText username,
        nl.dionsegijn.konfetti.KonfettiView viewKonfetti) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreePolicy = agreePolicy;
        this.btnLogin = btnLogin;
        this.content = content;
        this.forgotPassTextview = forgotPassTextview;
        this.header = header;
        this.loginFramechild = loginFramechild;
        this.loginLayout = loginLayout;
        this.marketProgressBar = marketProgressBar;
        this.password = password;
        this.qrImageIcon = qrImageIcon;
        this.qrImageText = qrImageText;
        this.studentQrLogin = studentQrLogin;
        this.username = username;
        this.viewKonfetti = viewKonfetti;
    }

    /**
     * Under LayoutInflater rules, a non-null root only lends layout params when attachToRoot is
     * false, and also receives the view when it is true.
     */
    @NonNull
    public static OnboardingPage3LoginchooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id is fixed, and the component travels untyped to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static OnboardingPage3LoginchooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<OnboardingPage3LoginchooserBinding>inflateInternal(inflater, alvovan.kids.learning.games.R.layout.onboarding_page3_loginchooser, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static OnboardingPage3LoginchooserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Matches the four-argument overload with root null and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static OnboardingPage3LoginchooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<OnboardingPage3LoginchooserBinding>inflateInternal(inflater, alvovan.kids.learning.games.R.layout.onboarding_page3_loginchooser, null, false, component);
    }
    /**
     * Only for views inflated from onboarding_page3_loginchooser.
     */
    public static OnboardingPage3LoginchooserBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result comes from ViewDataBinding.bind for this layout id and is cast to this type.
     */
    @Deprecated
    public static OnboardingPage3LoginchooserBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (OnboardingPage3LoginchooserBinding)bind(component, view, alvovan.kids.learning.games.R.layout.onboarding_page3_loginchooser);
    }
}
