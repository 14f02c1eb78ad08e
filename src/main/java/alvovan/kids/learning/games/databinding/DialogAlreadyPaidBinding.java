/*
 * Abstract data binding type for dialog_already_paid, exposing its four text views as final fields
 * that the concrete binding fills once in the constructor. Static inflate overloads create the
 * layout with or without a parent; bind wraps a view that is already inflated. Overloads without a
 * component argument fill in DataBindingUtil's default component and call the deprecated ones.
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

/**
 * Holds the views of dialog_already_paid: a title, a line of text, a button that leads to login
 * with the account that paid and one that closes.
 */
public abstract class DialogAlreadyPaidBinding extends ViewDataBinding {
    /**
     * Non-null after construction; the concrete class passes the view found under
     * R.id.cancel_button.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    /**
     * The views arrive in a fixed order, cancel, confirm, description, title, which each concrete
     * constructor must follow.
     */
    protected DialogAlreadyPaidBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmButton, TextView descriptionText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    /**
     * A non-null root gives the dialog view its layout parameters, and attachToRoot decides
     * whether it is also added to that parent.
     */
    @NonNull
    public static DialogAlreadyPaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAlreadyPaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAlreadyPaidBinding>inflateInternal(inflater, R.layout.dialog_already_paid, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAlreadyPaidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAlreadyPaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAlreadyPaidBinding>inflateInternal(inflater, R.layout.dialog_already_paid, null, false, component);
    }

    /**
     * Uses DataBindingUtil's default component, which stays null unless the app sets one.
     */
    public static DialogAlreadyPaidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAlreadyPaidBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_already_paid layout.
        return (DialogAlreadyPaidBinding)bind(component, view, R.layout.dialog_already_paid);
    }
}
