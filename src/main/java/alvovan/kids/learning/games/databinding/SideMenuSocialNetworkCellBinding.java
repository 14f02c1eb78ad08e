/*
 * Declares the typed handle for the side-menu social-network cell: five image buttons and one
 * bindable view-model field, with no item variable. Static factories inflate
 * side_menu_social_network_cell or attach to an existing view, and cast the result to this type.
 * The vm setter is left to a subclass, and getVm returns whatever that setter stored.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm;

public abstract class SideMenuSocialNetworkCellBinding extends ViewDataBinding {
  /**
   * This is the only variable this layout declares; it stays null until a subclass's setVm stores
   * a value.
   */
  @Bindable
  protected TtkSideMenuVm mVm;

  @NonNull
  public final ImageButton facebook;

  @NonNull
  public final ImageButton instagram;

  @NonNull
  public final ImageButton pinterest;

  @NonNull
  public final ImageButton twitter;

  @NonNull
  public final ImageButton youtube;

  /**
   * Each button is stored exactly as passed, in the order facebook, instagram, pinterest, twitter,
   * youtube; callers must keep that order because all five share one type and a swap would not be
   * caught.
   */
  protected SideMenuSocialNetworkCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton facebook, ImageButton instagram, ImageButton pinterest,
      ImageButton twitter, ImageButton youtube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebook = facebook;
    this.instagram = instagram;
    this.pinterest = pinterest;
    this.twitter = twitter;
    this.youtube = youtube;
  }

  public abstract void setVm(@Nullable TtkSideMenuVm vm);

  @Nullable
  public TtkSideMenuVm getVm() {
    return mVm;
  }

  @NonNull
  public static SideMenuSocialNetworkCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component path; the four-argument overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuSocialNetworkCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SideMenuSocialNetworkCellBinding>inflateInternal(inflater, R.layout.side_menu_social_network_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SideMenuSocialNetworkCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving placement of the root view to the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuSocialNetworkCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SideMenuSocialNetworkCellBinding>inflateInternal(inflater, R.layout.side_menu_social_network_cell, null, false, component);
  }

  public static SideMenuSocialNetworkCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SideMenuSocialNetworkCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from side_menu_social_network_cell.
    return (SideMenuSocialNetworkCellBinding)bind(component, view, R.layout.side_menu_social_network_cell);
  }
}
