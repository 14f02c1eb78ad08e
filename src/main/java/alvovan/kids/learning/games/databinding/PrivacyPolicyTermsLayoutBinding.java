/*
 * Abstract binding for the privacy_policy_terms_layout layout: it holds final references to the
 * layout's five views and offers static ways to obtain an instance. Every inflate overload ends in
 * inflateInternal with that layout id. The overloads without a component pass DataBindingUtil's
 * default component. bind wraps a view that was already inflated from the same layout instead of
 * inflating a new one.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class PrivacyPolicyTermsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView alreadyPaid;

    @NonNull
    public final View bottomSpacer;

    @NonNull
    public final AppCompatTextView privacyPolicy;

    @NonNull
    public final AppCompatTextView separator;

    @NonNull
    public final AppCompatTextView sizer;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass tracks. The five views are stored once here and cannot be replaced afterwards, so a
     * binding always points at the tree it was built from.
     */
    protected PrivacyPolicyTermsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView alreadyPaid, View bottomSpacer, AppCompatTextView privacyPolicy,
        AppCompatTextView separator, AppCompatTextView sizer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alreadyPaid = alreadyPaid;
        this.bottomSpacer = bottomSpacer;
        this.privacyPolicy = privacyPolicy;
        this.separator = separator;
        this.sizer = sizer;
    }

    @NonNull
    public static PrivacyPolicyTermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrivacyPolicyTermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout id with root as the parent. The view is added to root only when
        // attachToRoot is true, and the result is typed by the explicit type argument.
        return ViewDataBinding.<PrivacyPolicyTermsLayoutBinding>inflateInternal(inflater, R.layout.privacy_policy_terms_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PrivacyPolicyTermsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrivacyPolicyTermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attach false, the tree is inflated standalone, so the root's
        // layout params from XML are not resolved against any parent.
        return ViewDataBinding.<PrivacyPolicyTermsLayoutBinding>inflateInternal(inflater, R.layout.privacy_policy_terms_layout, null, false, component);
    }

    public static PrivacyPolicyTermsLayoutBinding bind(@NonNull View view) {
        // Uses the default component for a view that already exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivacyPolicyTermsLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must come from privacy_policy_terms_layout; the cast relies on the binding
        // registered for that layout id.
        return (PrivacyPolicyTermsLayoutBinding)bind(component, view, R.layout.privacy_policy_terms_layout);
    }
}
