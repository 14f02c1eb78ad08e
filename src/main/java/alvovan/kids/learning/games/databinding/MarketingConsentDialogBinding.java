/*
 * Exposes the title text and two button text views of the marketing_consent_dialog layout as
 * public final fields. Static inflate methods create that layout and bind wraps an existing root
 * view of it. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads, which do the work through the base class and cast the
 * result.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MarketingConsentDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView button3;
    @NonNull
    public final TextView button4;
    @NonNull
    public final TextView titleText;

    /**
     * Receives the views from a subclass that has already looked them up; they are assigned once
     * and never replaced.
     */
    protected MarketingConsentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView button3
        , TextView button4
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button3 = button3;
        this.button4 = button4;
        this.titleText = titleText;
    }

    @NonNull
    public static MarketingConsentDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarketingConsentDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // parent and attachToRoot are passed on as given, so a dialog root can be inflated with a
        // container's layout parameters without being attached.
        return (MarketingConsentDialogBinding) ViewDataBinding.inflateInternal(inflater, alvovan.kids.learning.games.R.layout.marketing_consent_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static MarketingConsentDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarketingConsentDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving the caller to place the root view.
        return (MarketingConsentDialogBinding) ViewDataBinding.inflateInternal(inflater, alvovan.kids.learning.games.R.layout.marketing_consent_dialog, null, false, component);
    }
    public static MarketingConsentDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MarketingConsentDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // view has to be the root of marketing_consent_dialog, since the base class builds the
        // binding for that layout id.
        return (MarketingConsentDialogBinding)bind(component, view, alvovan.kids.learning.games.R.layout.marketing_consent_dialog);
    }
}
