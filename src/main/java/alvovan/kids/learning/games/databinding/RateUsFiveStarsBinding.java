/*
 * Abstract binding for the rate_us_five_stars layout. It exposes twelve final view references:
 * four Guidelines, five TextViews counting doneImage, three ConstraintLayouts and one ImageView.
 * The static inflate overloads all end in inflateInternal with that layout id, and the overloads
 * without a component fill in DataBindingUtil's default component. bind adopts a view already
 * inflated from the layout rather than creating one.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class RateUsFiveStarsBinding extends ViewDataBinding {

    @NonNull
    public final Guideline buttonBottomGuideline;

    @NonNull
    public final Guideline buttonEndGuideline;

    @NonNull
    public final Guideline buttonHorizontalGuideline;

    @NonNull
    public final Guideline buttonStartGuideline;

    /**
     * Declared as a TextView, so only TextView APIs are available on it.
     */
    @NonNull
    public final TextView doneImage;

    @NonNull
    public final TextView doneText;

    @NonNull
    public final TextView drawHeaderBody;

    /**
     * Typed as ConstraintLayout, the same as laterBtn and rateBtn, so callers reach these three as
     * containers rather than as Button views.
     */
    @NonNull
    public final ConstraintLayout helpRateFeedback;

    @NonNull
    public final TextView helpUs;

    @NonNull
    public final ConstraintLayout laterBtn;

    @NonNull
    public final ConstraintLayout rateBtn;

    @NonNull
    public final ImageView starImage;

    /**
     * The twelve view parameters must arrive in exactly this order, because the subclass passes
     * its slots positionally. Swapping two arguments of the same type, such as two Guidelines,
     * would compile but wire the wrong views.
     */
    protected RateUsFiveStarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline buttonBottomGuideline, Guideline buttonEndGuideline,
        Guideline buttonHorizontalGuideline, Guideline buttonStartGuideline, TextView doneImage,
        TextView doneText, TextView drawHeaderBody, ConstraintLayout helpRateFeedback,
        TextView helpUs, ConstraintLayout laterBtn, ConstraintLayout rateBtn, ImageView starImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBottomGuideline = buttonBottomGuideline;
        this.buttonEndGuideline = buttonEndGuideline;
        this.buttonHorizontalGuideline = buttonHorizontalGuideline;
        this.buttonStartGuideline = buttonStartGuideline;
        this.doneImage = doneImage;
        this.doneText = doneText;
        this.drawHeaderBody = drawHeaderBody;
        this.helpRateFeedback = helpRateFeedback;
        this.helpUs = helpUs;
        this.laterBtn = laterBtn;
        this.rateBtn = rateBtn;
        this.starImage = starImage;
    }

    @NonNull
    public static RateUsFiveStarsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RateUsFiveStarsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates rate_us_five_stars under root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<RateUsFiveStarsBinding>inflateInternal(inflater, R.layout.rate_us_five_stars, root, attachToRoot, component);
    }

    @NonNull
    public static RateUsFiveStarsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RateUsFiveStarsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attach false returns a detached tree whose root layout params are not
        // applied against any parent.
        return ViewDataBinding.<RateUsFiveStarsBinding>inflateInternal(inflater, R.layout.rate_us_five_stars, null, false, component);
    }

    public static RateUsFiveStarsBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RateUsFiveStarsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from rate_us_five_stars for this cast to hold.
        return (RateUsFiveStarsBinding)bind(component, view, R.layout.rate_us_five_stars);
    }
}
