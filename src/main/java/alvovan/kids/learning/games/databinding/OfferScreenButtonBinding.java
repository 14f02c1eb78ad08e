/*
 * Gives typed access to the offer_screen_button layout through two final Button references,
 * shadowButton and tryAlvovanButton. The inflate overloads create the views from the layout
 * resource, and bind wraps a view that is already inflated. Each returns a concrete subclass that
 * fills both buttons through the protected constructor.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class OfferScreenButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button shadowButton;

  @NonNull
  public final Button tryAlvovanButton;

  protected OfferScreenButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button shadowButton, Button tryAlvovanButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowButton = shadowButton;
    this.tryAlvovanButton = tryAlvovanButton;
  }

  @NonNull
  public static OfferScreenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferScreenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // the layout params for the new root.
    return ViewDataBinding.<OfferScreenButtonBinding>inflateInternal(inflater, R.layout.offer_screen_button, root, attachToRoot, component);
  }

  @NonNull
  public static OfferScreenButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferScreenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes have no parent to apply them and the
    // view starts detached.
    return ViewDataBinding.<OfferScreenButtonBinding>inflateInternal(inflater, R.layout.offer_screen_button, null, false, component);
  }

  @NonNull
  public static OfferScreenButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferScreenButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from offer_screen_button and casts the binding found for that
    // layout id.
    return (OfferScreenButtonBinding)bind(component, view, R.layout.offer_screen_button);
  }
}
