/*
 * Abstract binding for the draw_star_fragment layout. It exposes three guidelines, a
 * CompleteStarCanvasView, the doneSketchBtn view and two ImageViews as final public fields. No
 * bindable variables are declared, so callers only get direct view references. The inflate and
 * bind overloads differ only in whether a parent and a component are given, and each one ends in
 * ViewDataBinding's helpers with the draw_star_fragment layout id.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.onboarding.view.CompleteStarCanvasView;

public abstract class DrawStarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline buttonBottomGuideline;

  @NonNull
  public final Guideline buttonEndGuideline;

  @NonNull
  public final Guideline buttonStartGuideline;

  @NonNull
  public final CompleteStarCanvasView canvas;

  /**
   * Typed as a plain View, so callers can only use View methods on it, such as setOnClickListener,
   * without a cast.
   */
  @NonNull
  public final View doneSketchBtn;

  @NonNull
  public final ImageView drawHeaderBody;

  @NonNull
  public final ImageView starImage;

  /**
   * Parameters are in alphabetical order by field name, not in layout order, and the subclass
   * casts its mapped slots to match this order.
   */
  protected DrawStarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline buttonBottomGuideline, Guideline buttonEndGuideline, Guideline buttonStartGuideline,
      CompleteStarCanvasView canvas, View doneSketchBtn, ImageView drawHeaderBody,
      ImageView starImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBottomGuideline = buttonBottomGuideline;
    this.buttonEndGuideline = buttonEndGuideline;
    this.buttonStartGuideline = buttonStartGuideline;
    this.canvas = canvas;
    this.doneSketchBtn = doneSketchBtn;
    this.drawHeaderBody = drawHeaderBody;
    this.starImage = starImage;
  }

  @NonNull
  public static DrawStarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawStarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawStarFragmentBinding>inflateInternal(inflater, R.layout.draw_star_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DrawStarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawStarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and gets no layout params from a container;
    // the caller must attach getRoot itself.
    return ViewDataBinding.<DrawStarFragmentBinding>inflateInternal(inflater, R.layout.draw_star_fragment, null, false, component);
  }

  public static DrawStarFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawStarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree rather than inflating one, and the cast assumes the view came
    // from draw_star_fragment.
    return (DrawStarFragmentBinding)bind(component, view, R.layout.draw_star_fragment);
  }
}
