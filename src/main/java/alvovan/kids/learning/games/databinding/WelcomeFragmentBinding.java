/*
 * Base binding for the welcome_fragment layout, giving typed, non-null access to its views. These
 * are an animated GifImageView, four Guidelines, a cover View and a header View, the letsgo
 * TextView and an AppCompatTextView for the header body. No bindable variables are declared, so
 * the class only holds the views passed to its constructor. The static inflate and bind factories
 * create it for R.layout.welcome_fragment, using DataBindingUtil's default component when none is
 * given.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public abstract class WelcomeFragmentBinding extends ViewDataBinding {
    /**
     * A view from the pl.droidsonroids.gif library that can display animated GIF images.
     */
    @NonNull
    public final GifImageView animatedone;
    @NonNull
    public final Guideline centerGuideline;
    /**
     * Typed as plain View, like welcomeHeaderText, so only View methods are available without a
     * cast.
     */
    @NonNull
    public final View coverImage;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final TextView letsgoBtn;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final AppCompatTextView welcomeHeaderBody;
    @NonNull
    public final View welcomeHeaderText;
    /**
     * The nine views arrive in this order and are stored as-is; _localFieldCount is passed through
     * unchanged to ViewDataBinding.
     */
    protected WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GifImageView animatedone, Guideline centerGuideline, View coverImage, Guideline guideline
        , Guideline guideline2, TextView letsgoBtn, Guideline startGuideline, AppCompatTextView welcomeHeaderBody
        , View welcomeHeaderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animatedone = animatedone;
        this.centerGuideline = centerGuideline;
        this.coverImage = coverImage;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.letsgoBtn = letsgoBtn;
        this.startGuideline = startGuideline;
        this.welcomeHeaderBody = welcomeHeaderBody;
        this.welcomeHeaderText = welcomeHeaderText;
    }
    @NonNull
    public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WelcomeFragmentBinding)inflateInternal(inflater, alvovan.kids.learning.games.R.layout.welcome_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (WelcomeFragmentBinding)inflateInternal(inflater, alvovan.kids.learning.games.R.layout.welcome_fragment, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated welcome_fragment layout, because the result is cast
     * to this type.
     */
    public static WelcomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WelcomeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (WelcomeFragmentBinding)bind(bindingComponent, view, alvovan.kids.learning.games.R.layout.welcome_fragment);
    }
}
