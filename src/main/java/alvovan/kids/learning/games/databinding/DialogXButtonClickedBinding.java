/*
 * Abstract binding for the dialog_x_button_clicked layout that exposes its three TextViews as
 * public fields. The static inflate and bind methods all resolve to ViewDataBinding's internal
 * helpers with that layout id, and the shorter overloads fill in DataBindingUtil's default
 * component. The concrete subclass supplies the views through the protected constructor.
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

public abstract class DialogXButtonClickedBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView doNotShowMeAgain;

  @NonNull
  public final TextView remindMeLater;

  /**
   * Views arrive in alphabetical field order (cancel, doNotShowMeAgain, remindMeLater), and the
   * subclass must match this order when it reads its slot array.
   */
  protected DialogXButtonClickedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView doNotShowMeAgain, TextView remindMeLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.doNotShowMeAgain = doNotShowMeAgain;
    this.remindMeLater = remindMeLater;
  }

  @NonNull
  public static DialogXButtonClickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogXButtonClickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogXButtonClickedBinding>inflateInternal(inflater, R.layout.dialog_x_button_clicked, root, attachToRoot, component);
  }

  @NonNull
  public static DialogXButtonClickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogXButtonClickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated unattached, so attachToRoot is fixed to false and the
    // caller attaches getRoot itself.
    return ViewDataBinding.<DialogXButtonClickedBinding>inflateInternal(inflater, R.layout.dialog_x_button_clicked, null, false, component);
  }

  public static DialogXButtonClickedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogXButtonClickedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating, and the cast assumes the view came from
    // this layout.
    return (DialogXButtonClickedBinding)bind(component, view, R.layout.dialog_x_button_clicked);
  }
}
