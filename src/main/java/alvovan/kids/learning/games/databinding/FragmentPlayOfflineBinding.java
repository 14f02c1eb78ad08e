/*
 * Gives typed access to the play-offline screen's views and to two bindable variables: a
 * PlayOfflineVm and a LibrarySectionAdapter. Static inflate and bind overloads load or wrap
 * fragment_play_offline, and those without a component pass DataBindingUtil's default component.
 * The variables live in protected fields that the abstract setters, implemented by the subclass,
 * write. The getters return those fields directly, so they return null until the matching setter
 * runs. View fields are final and assigned once in the constructor in parameter order.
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

import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVm;
import alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter;

public abstract class FragmentPlayOfflineBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playOfflineIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomProgressBar spinner;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View touchZone;

  /**
   * Written only through setVm. The implementation below stores it without marking anything dirty,
   * so setting it alone schedules no rebind.
   */
  @Bindable
  protected PlayOfflineVm mVm;

  /**
   * Written through setAdapter, which marks it dirty so that executeBindings hands it to
   * recyclerView.
   */
  @Bindable
  protected LibrarySectionAdapter mAdapter;

  /**
   * Subclasses must pass the views in this order. The three ImageView parameters sit next to each
   * other, so a swapped argument would still compile.
   */
  protected FragmentPlayOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout container, ImageView editButton, ImageView playButton,
      ImageView playOfflineIcon, RecyclerView recyclerView, CustomProgressBar spinner,
      TextView subtitleText, TextView titleText, View touchZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.container = container;
    this.editButton = editButton;
    this.playButton = playButton;
    this.playOfflineIcon = playOfflineIcon;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.touchZone = touchZone;
  }

  /**
   * The subclass decides whether a new value triggers a rebind.
   */
  public abstract void setVm(@Nullable PlayOfflineVm vm);

  @Nullable
  public PlayOfflineVm getVm() {
    return mVm;
  }

  /**
   * The subclass is expected to schedule a rebind so that recyclerView gets the new adapter.
   */
  public abstract void setAdapter(@Nullable LibrarySectionAdapter adapter);

  @Nullable
  public LibrarySectionAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * attachToParent true adds the root to parent. When it is false, parent only supplies layout
   * params.
   */
  @NonNull
  public static FragmentPlayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_play_offline and returns the binding instance built for its root.
    return ViewDataBinding.<FragmentPlayOfflineBinding>inflateInternal(inflater, R.layout.fragment_play_offline, parent, attachToParent, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller adds the root itself.
   */
  @NonNull
  public static FragmentPlayOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayOfflineBinding>inflateInternal(inflater, R.layout.fragment_play_offline, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_play_offline without creating views.
   */
  public static FragmentPlayOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlayOfflineBinding)bind(component, view, R.layout.fragment_play_offline);
  }
}
