/*
 * Holds typed references to the views of the fragment_curriculum layout and to its two layout
 * variables, a CurriculumVm and a LibrarySectionAdapter. The static inflate and bind methods pass
 * the layout id to ViewDataBinding, which builds the concrete subclass. That subclass fills the
 * view fields through the protected constructor and implements the abstract setters. Callers
 * inflate or bind first, then set the variables, and the stored values are pushed into the views
 * on the next binding pass.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.curriculum.CurriculumVm;
import alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter;

public abstract class FragmentCurriculumBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ConstraintLayout menuButton;

  @NonNull
  public final LottieAnimationView menuButtonReal;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomProgressBar spinner;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout tileContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View touchZone;

  /**
   * Last value passed to setVm. The concrete subclass writes it and reads it when it rebinds; it
   * stays null until a view model is set.
   */
  @Bindable
  protected CurriculumVm mVm;

  /**
   * Last value passed to setAdapter, read by the subclass when it rebinds the recycler view; null
   * until set.
   */
  @Bindable
  protected LibrarySectionAdapter mAdapter;

  /**
   * Receives views the subclass has already located and keeps them in final fields;
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected FragmentCurriculumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout container, ImageView img1, ConstraintLayout menuButton,
      LottieAnimationView menuButtonReal, ImageView playButton, RecyclerView recyclerView,
      CustomProgressBar spinner, TextView subtitleText, ConstraintLayout tileContainer,
      TextView titleText, View touchZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.container = container;
    this.img1 = img1;
    this.menuButton = menuButton;
    this.menuButtonReal = menuButtonReal;
    this.playButton = playButton;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.subtitleText = subtitleText;
    this.tileContainer = tileContainer;
    this.titleText = titleText;
    this.touchZone = touchZone;
  }

  /**
   * The subclass implements this so that storing the view model also marks bindings dirty and
   * schedules a rebind; assigning mVm directly would skip both.
   */
  public abstract void setVm(@Nullable CurriculumVm vm);

  @Nullable
  public CurriculumVm getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable LibrarySectionAdapter adapter);

  @Nullable
  public LibrarySectionAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCurriculumBinding>inflateInternal(inflater, R.layout.fragment_curriculum, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, passing a null root and false, so no container layout parameters
   * are applied.
   */
  @NonNull
  public static FragmentCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCurriculumBinding>inflateInternal(inflater, R.layout.fragment_curriculum, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_curriculum instead of inflating a new
   * one.
   */
  public static FragmentCurriculumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurriculumBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCurriculumBinding)bind(component, view, R.layout.fragment_curriculum);
  }
}
