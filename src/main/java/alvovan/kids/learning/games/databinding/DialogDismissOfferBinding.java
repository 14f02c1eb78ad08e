/*
 * Gives typed access to the four text views of the dialog_dismiss_offer layout, plus static
 * factories that inflate that layout or attach to an already inflated one. Every factory ends in
 * the data binding library, which builds the concrete binding and hands the views to the protected
 * constructor. The fields are final and are set only there.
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

public abstract class DialogDismissOfferBinding extends ViewDataBinding {
    @NonNull
    public final TextView alreadyPaid;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tooExpensive;
    @NonNull
    public final TextView tryFirst;

    /**
     * Views arrive in field order; _localFieldCount tells the base class how many observable
     * fields to track.
     */
    protected DialogDismissOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView alreadyPaid, TextView titleText, TextView tooExpensive, TextView tryFirst) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alreadyPaid = alreadyPaid;
        this.titleText = titleText;
        this.tooExpensive = tooExpensive;
        this.tryFirst = tryFirst;
    }

    /**
     * Uses the default component; with attachToRoot true the inflated tree is added to root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static DialogDismissOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDismissOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDismissOfferBinding>inflateInternal(inflater, R.layout.dialog_dismiss_offer, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDismissOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the returned root gets no layout parameters from a container and is
     * not attached.
     */
    @NonNull
    @Deprecated
    public static DialogDismissOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogDismissOfferBinding>inflateInternal(inflater, R.layout.dialog_dismiss_offer, null, false, component);
    }

    /**
     * The view must be the root of a dialog_dismiss_offer tree, whose children are then mapped
     * into the four fields.
     */
    public static DialogDismissOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDismissOfferBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogDismissOfferBinding)bind(component, view, R.layout.dialog_dismiss_offer);
    }
}
