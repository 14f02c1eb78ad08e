/*
 * Holds the parental gate dialog's views as typed final fields: a title, a description, a done
 * button and an IntegerWheelView. It also offers static factories that inflate
 * dialog_parental_gate or bind an already inflated tree. All factories route through the data
 * binding library, which constructs the concrete binding and passes the four views to the
 * protected constructor in field order.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.wheel.IntegerWheelView;

import alvovan.kids.learning.games.R;

public abstract class DialogParentalGateBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final Button doneButton;
    /**
     * Typed as IntegerWheelView, so a layout view of another class fails the cast when it is
     * mapped.
     */
    @NonNull
    public final IntegerWheelView firstCircle;
    @NonNull
    public final TextView titleText;

    protected DialogParentalGateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView descriptionText, Button doneButton, IntegerWheelView firstCircle, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.doneButton = doneButton;
        this.firstCircle = firstCircle;
        this.titleText = titleText;
    }

    /**
     * Fills in the default component; attachToRoot decides whether root receives the tree or only
     * lends layout parameters.
     */
    @NonNull
    public static DialogParentalGateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogParentalGateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogParentalGateBinding>inflateInternal(inflater, R.layout.dialog_parental_gate, root, attachToRoot, component);
    }

    @NonNull
    public static DialogParentalGateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation, so the returned root is detached.
     */
    @NonNull
    @Deprecated
    public static DialogParentalGateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogParentalGateBinding>inflateInternal(inflater, R.layout.dialog_parental_gate, null, false, component);
    }

    /**
     * Expects the root of a dialog_parental_gate tree and uses the default component.
     */
    public static DialogParentalGateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogParentalGateBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogParentalGateBinding)bind(component, view, R.layout.dialog_parental_gate);
    }
}
