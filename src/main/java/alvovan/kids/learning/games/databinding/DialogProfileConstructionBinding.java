/*
 * Wraps the profile-construction dialog's three text views (an action, a description and a title)
 * as final fields. It also offers static factories that inflate dialog_profile_construction or
 * bind to an already inflated tree of it. The library builds the concrete binding, which passes
 * the views to the protected constructor; the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class DialogProfileConstructionBinding extends ViewDataBinding {
    @NonNull
    public final TextView action;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;

    /**
     * Takes the three views in field order; the subclass reads them from its slot array.
     */
    protected DialogProfileConstructionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView action, TextView descriptionText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    /**
     * With attachToRoot true the new tree becomes a child of root; otherwise root only shapes its
     * layout parameters.
     */
    @NonNull
    public static DialogProfileConstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogProfileConstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogProfileConstructionBinding>inflateInternal(inflater, R.layout.dialog_profile_construction, root, attachToRoot, component);
    }

    @NonNull
    public static DialogProfileConstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller adds the root wherever it is shown.
     */
    @NonNull
    @Deprecated
    public static DialogProfileConstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogProfileConstructionBinding>inflateInternal(inflater, R.layout.dialog_profile_construction, null, false, component);
    }

    /**
     * The view must be a dialog_profile_construction root for the mapping to find the three views.
     */
    public static DialogProfileConstructionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogProfileConstructionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogProfileConstructionBinding)bind(component, view, R.layout.dialog_profile_construction);
    }
}
