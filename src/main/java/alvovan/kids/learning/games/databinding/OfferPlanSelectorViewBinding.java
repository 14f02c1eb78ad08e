/*
 * Gives typed access to the offer_plan_selector_view layout through final references to its twelve
 * views: buttons, text labels, images, spaces and plain views. The static inflate overloads create
 * the views from the layout resource, and bind wraps a view that is already inflated; each returns
 * a concrete subclass. The three Impl classes in this package fill every field through the
 * protected constructor. No binding variable is declared, so callers work with the views directly.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.core.SizeAwareTextView;

public abstract class OfferPlanSelectorViewBinding extends ViewDataBinding {
  @NonNull
  public final View clickView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final SizeAwareTextView pricePerMonth;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final SizeAwareTextView savingsLabel;

  @NonNull
  public final ImageView separatingLine;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final View strokeView;

  @NonNull
  public final SizeAwareTextView summedPriceLabel;

  @NonNull
  public final SizeAwareTextView totalLabel;

  @NonNull
  public final Button tryAlvovanButton;

  /**
   * Parameters follow alphabetical field order, not slot order: in the Impl classes clickView gets
   * bindings[11], containerLayout gets bindings[0] and tryAlvovanButton gets bindings[1].
   */
  protected OfferPlanSelectorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickView, ConstraintLayout containerLayout, SizeAwareTextView pricePerMonth,
      ImageView radioButton, SizeAwareTextView savingsLabel, ImageView separatingLine, Space space1,
      Space space2, View strokeView, SizeAwareTextView summedPriceLabel,
      SizeAwareTextView totalLabel, Button tryAlvovanButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.containerLayout = containerLayout;
    this.pricePerMonth = pricePerMonth;
    this.radioButton = radioButton;
    this.savingsLabel = savingsLabel;
    this.separatingLine = separatingLine;
    this.space1 = space1;
    this.space2 = space2;
    this.strokeView = strokeView;
    this.summedPriceLabel = summedPriceLabel;
    this.totalLabel = totalLabel;
    this.tryAlvovanButton = tryAlvovanButton;
  }

  @NonNull
  public static OfferPlanSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferPlanSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates offer_plan_selector_view and returns its binding typed to this class; attachToRoot
    // decides whether the new views join root.
    return ViewDataBinding.<OfferPlanSelectorViewBinding>inflateInternal(inflater, R.layout.offer_plan_selector_view, root, attachToRoot, component);
  }

  @NonNull
  public static OfferPlanSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferPlanSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it.
    return ViewDataBinding.<OfferPlanSelectorViewBinding>inflateInternal(inflater, R.layout.offer_plan_selector_view, null, false, component);
  }

  @NonNull
  public static OfferPlanSelectorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferPlanSelectorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding registered for this layout id around the given view and casts it to
    // this type.
    return (OfferPlanSelectorViewBinding)bind(component, view, R.layout.offer_plan_selector_view);
  }
}
