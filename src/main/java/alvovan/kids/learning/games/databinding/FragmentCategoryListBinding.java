/*
 * Abstract binding for fragment_category_list that exposes seventeen views as public final fields
 * and holds three bindable variables: a TtkSideMenuVm, a CategoryListVm and a
 * LibrarySectionAdapter. Variables change only through abstract setters, which the concrete
 * subclass implements, while the getters here just return the stored field. The static inflate and
 * bind overloads all reach ViewDataBinding's helpers with the fragment_category_list layout id,
 * and the shorter ones supply DataBindingUtil's default component.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.category.CategoryListVm;
import alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter;
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuView;
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm;

public abstract class FragmentCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dialogAnchor;

  @NonNull
  public final FrameLayout dialogContainer;

  /**
   * In the concrete binding this is the layout root, held in slot 0 of the mapped views.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A ConstraintLayout, separate from the LottieAnimationView below; the concrete binding sets the
   * side-menu click listener on this view.
   */
  @NonNull
  public final ConstraintLayout menuButton;

  @NonNull
  public final LottieAnimationView menuButtonReal;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView placeholderhamburger;

  @NonNull
  public final ImageView playButton;

  /**
   * The concrete binding's executeBindings sets its adapter from the adapter variable.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TtkSideMenuView sideMenuView;

  @NonNull
  public final CustomProgressBar spinner;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View touchZone;

  /**
   * The subclass setters write these three fields, and its setVariable routes ids 13, 14 and 1 to
   * them.
   */
  @Bindable
  protected TtkSideMenuVm mSideMenuVm;

  @Bindable
  protected CategoryListVm mVm;

  @Bindable
  protected LibrarySectionAdapter mAdapter;

  /**
   * The seventeen views arrive in alphabetical field order, and the subclass casts its mapped
   * slots into exactly this order.
   */
  protected FragmentCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout container, View dialogAnchor, FrameLayout dialogContainer,
      DrawerLayout drawerLayout, ConstraintLayout menuButton, LottieAnimationView menuButtonReal,
      NavigationView navView, ImageView placeholderhamburger, ImageView playButton,
      RecyclerView recyclerView, ImageView searchButton, TtkSideMenuView sideMenuView,
      CustomProgressBar spinner, TextView subtitleText, TextView titleText, View touchZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.container = container;
    this.dialogAnchor = dialogAnchor;
    this.dialogContainer = dialogContainer;
    this.drawerLayout = drawerLayout;
    this.menuButton = menuButton;
    this.menuButtonReal = menuButtonReal;
    this.navView = navView;
    this.placeholderhamburger = placeholderhamburger;
    this.playButton = playButton;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
    this.sideMenuView = sideMenuView;
    this.spinner = spinner;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.touchZone = touchZone;
  }

  /**
   * The subclass implementation also sets a dirty bit and requests a rebind, so the menu click
   * listener follows the new value.
   */
  public abstract void setSideMenuVm(@Nullable TtkSideMenuVm sideMenuVm);

  @Nullable
  public TtkSideMenuVm getSideMenuVm() {
    // Returns null until a value has been set.
    return mSideMenuVm;
  }

  /**
   * Implemented by the subclass; the getter below returns whatever value was last passed in.
   */
  public abstract void setVm(@Nullable CategoryListVm vm);

  @Nullable
  public CategoryListVm getVm() {
    return mVm;
  }

  /**
   * The subclass implementation schedules a rebind, so a new adapter reaches recyclerView on the
   * next bind pass.
   */
  public abstract void setAdapter(@Nullable LibrarySectionAdapter adapter);

  @Nullable
  public LibrarySectionAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryListBinding>inflateInternal(inflater, R.layout.fragment_category_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot itself.
    return ViewDataBinding.<FragmentCategoryListBinding>inflateInternal(inflater, R.layout.fragment_category_list, null, false, component);
  }

  public static FragmentCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated, and the cast assumes fragment_category_list produced
    // it.
    return (FragmentCategoryListBinding)bind(component, view, R.layout.fragment_category_list);
  }
}
