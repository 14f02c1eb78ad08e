/*
 * Declares typed handles for a page with an age-and-language view, a nickname field, a next
 * button, a progress bar, a title and four guidelines, plus static entry points that create a
 * binding. Inflate overloads without a component add the default one from DataBindingUtil and
 * forward to those that take one. Those overloads inflate onboarding_page2_countryage through
 * inflateInternal, while bind wraps a view already inflated from that layout. The protected
 * constructor sets the fields once, in alphabetical order of their names, and subclasses must pass
 * views in that same order.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingPage2CountryageBinding extends ViewDataBinding {
    @NonNull
    public final com.alvovan.lib.fragments.AgeLanguageView ageLanguageView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline buttonBottomGuideline;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;

    @NonNull
    public final com.alvovan.lib.views.CustomProgressBar marketProgressBar;

    @NonNull
    public final android.widget.Button nextButton;

    @NonNull
    public final android.widget.EditText nickname;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline titleGuideline;

    protected OnboardingPage2CountryageBinding(Object _bindingComponent, View _root, int _localFieldCount,
         com.alvovan.lib.fragments.AgeLanguageView ageLanguageView,
        androidx.constraintlayout.widget.Guideline buttonBottomGuideline,
        androidx.constraintlayout.widget.ConstraintLayout content,
        androidx.constraintlayout.widget.Guideline endGuideline,
        com.alvovan.lib.views.CustomProgressBar marketProgressBar,
        android.widget.Button nextButton,
        android.widget.EditText nickname,
        androidx.constraintlayout.widget.Guideline startGuideline,
        androidx.appcompat.widget.AppCompatTextView title,
        androidx.constraintlayout.widget.Guideline titleGuideline) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks; the
        // implementation in this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ageLanguageView = ageLanguageView;
        this.buttonBottomGuideline = buttonBottomGuideline;
        this.content = content;
        this.endGuideline = endGuideline;
        this.marketProgressBar = marketProgressBar;
        this.nextButton = nextButton;
        this.nickname = nickname;
        this.startGuideline = startGuideline;
        this.title = title;
        this.titleGuideline = titleGuideline;
    }

    /**
     * With attachToRoot false, a non-null root only lends layout params to the inflated view; with
     * true, the view is also added to root.
     */
    @NonNull
    public static OnboardingPage2CountryageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component reaches inflateInternal untyped, together with the fixed layout id.
     */
    @NonNull
    @Deprecated
    public static OnboardingPage2CountryageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<OnboardingPage2CountryageBinding>inflateInternal(inflater, alvovan.kids.learning.games.R.layout.onboarding_page2_countryage, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, using the default component.
     */
    @NonNull
    public static OnboardingPage2CountryageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the four-argument overload with no parent and no attaching.
     */
    @NonNull
    @Deprecated
    public static OnboardingPage2CountryageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<OnboardingPage2CountryageBinding>inflateInternal(inflater, alvovan.kids.learning.games.R.layout.onboarding_page2_countryage, null, false, component);
    }
    /**
     * The view must come from onboarding_page2_countryage.
     */
    public static OnboardingPage2CountryageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * ViewDataBinding.bind resolves the binding from the layout id, and the result is then cast to
     * this type.
     */
    @Deprecated
    public static OnboardingPage2CountryageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (OnboardingPage2CountryageBinding)bind(component, view, alvovan.kids.learning.games.R.layout.onboarding_page2_countryage);
    }
}
