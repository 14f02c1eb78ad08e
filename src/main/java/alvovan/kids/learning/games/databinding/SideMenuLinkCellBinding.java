/*
 * Declares the typed handle for the side-menu link cell: one Button plus bindable view-model and
 * item fields. Static factories inflate the side_menu_link_cell layout or attach to an existing
 * view. Subclasses supply the setters, and the getters only return what those setters stored.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.ttk.sidemenu.LinkCellItem;
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm;

public abstract class SideMenuLinkCellBinding extends ViewDataBinding {
  @Bindable
  protected TtkSideMenuVm mVm;

  @Bindable
  protected LinkCellItem mItem;

  @NonNull
  public final Button tvRows;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; tvRows is stored exactly
   * as given and cannot be reassigned.
   */
  protected SideMenuLinkCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button tvRows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRows = tvRows;
  }

  public abstract void setVm(@Nullable TtkSideMenuVm vm);

  @Nullable
  public TtkSideMenuVm getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable LinkCellItem item);

  @Nullable
  public LinkCellItem getItem() {
    return mItem;
  }

  @NonNull
  public static SideMenuLinkCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload performs the inflation with
    // R.layout.side_menu_link_cell.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuLinkCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SideMenuLinkCellBinding>inflateInternal(inflater, R.layout.side_menu_link_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SideMenuLinkCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuLinkCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SideMenuLinkCellBinding>inflateInternal(inflater, R.layout.side_menu_link_cell, null, false, component);
  }

  public static SideMenuLinkCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SideMenuLinkCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should come from side_menu_link_cell.
    return (SideMenuLinkCellBinding)bind(component, view, R.layout.side_menu_link_cell);
  }
}
