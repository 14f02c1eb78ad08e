/*
 * Gives typed access to the rate-us screen's views: a close button, a button built from a
 * background, two text lines and a click area, guides for placement, and a feedback text. Static
 * inflate and bind overloads load or wrap fragment_rate_us_kids. Those without a component pass
 * DataBindingUtil's default component to the overloads that take one, which hand the layout id to
 * ViewDataBinding. The fields are final and set once in the constructor from the views the
 * subclass supplies.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class FragmentRateUsKidsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBackground;

  @NonNull
  public final View buttonClickArea;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final AppCompatTextView buttonSubtitle;

  @NonNull
  public final AppCompatTextView buttonTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final Space subtitleGuideline;

  /**
   * Views must arrive in this parameter order. buttonSubtitle and buttonTitle share a type, so
   * swapping them would still compile.
   */
  protected FragmentRateUsKidsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBackground, View buttonClickArea, Guideline buttonGuideline,
      AppCompatTextView buttonSubtitle, AppCompatTextView buttonTitle, ImageView closeButton,
      ConstraintLayout containerLayout, TextView feedback, Space subtitleGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackground = buttonBackground;
    this.buttonClickArea = buttonClickArea;
    this.buttonGuideline = buttonGuideline;
    this.buttonSubtitle = buttonSubtitle;
    this.buttonTitle = buttonTitle;
    this.closeButton = closeButton;
    this.containerLayout = containerLayout;
    this.feedback = feedback;
    this.subtitleGuideline = subtitleGuideline;
  }

  /**
   * attachToParent true adds the root to parent. When it is false, parent only supplies layout
   * params.
   */
  @NonNull
  public static FragmentRateUsKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateUsKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_rate_us_kids and returns the binding instance created for its root.
    return ViewDataBinding.<FragmentRateUsKidsBinding>inflateInternal(inflater, R.layout.fragment_rate_us_kids, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root.
   */
  @NonNull
  public static FragmentRateUsKidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateUsKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRateUsKidsBinding>inflateInternal(inflater, R.layout.fragment_rate_us_kids, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_rate_us_kids without creating new views.
   */
  public static FragmentRateUsKidsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRateUsKidsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the implementation for this layout.
    return (FragmentRateUsKidsBinding)bind(component, view, R.layout.fragment_rate_us_kids);
  }
}
