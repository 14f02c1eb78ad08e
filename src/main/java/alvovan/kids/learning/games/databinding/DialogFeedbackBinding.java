/*
 * Exposes the feedback dialog's two text buttons, its editable description field and its title as
 * final fields. It also offers static factories that inflate the dialog_feedback layout or bind an
 * existing tree of it. The factories without a component argument forward to the deprecated ones
 * with the default component, and the library creates the concrete binding that fills the fields
 * through the protected constructor.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class DialogFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    /**
     * Typed as an editable view, unlike the three plain text views beside it.
     */
    @NonNull
    public final AppCompatEditText descriptionText;
    @NonNull
    public final TextView titleText;

    protected DialogFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmButton, AppCompatEditText descriptionText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    /**
     * attachToRoot true adds the inflated tree to root; false uses root only for layout
     * parameters.
     */
    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    @Deprecated
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, null, false, component);
    }

    /**
     * Maps the children of an already inflated dialog_feedback root into the fields.
     */
    public static DialogFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFeedbackBinding)bind(component, view, R.layout.dialog_feedback);
    }
}
