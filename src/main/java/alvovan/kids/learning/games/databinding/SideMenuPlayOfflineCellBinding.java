/*
 * Declares the typed handle for the side-menu play-offline cell: a count label, an image and a
 * text view, plus bindable view-model and item fields. Static factories inflate
 * side_menu_play_offline_cell or attach to an existing view, and cast the result to this type. The
 * setters come from a subclass, while the getters return what those setters stored.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.ttk.sidemenu.PlayOfflineCellItem;
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm;

public abstract class SideMenuPlayOfflineCellBinding extends ViewDataBinding {
  @Bindable
  protected TtkSideMenuVm mVm;

  @Bindable
  protected PlayOfflineCellItem mItem;

  /**
   * SideMenuPlayOfflineCellBindingImpl writes the item's count string into this label on rebind.
   */
  @NonNull
  public final AppCompatTextView downloadCountLabel;

  /**
   * downloadImage and tvRows are exposed for direct access only;
   * SideMenuPlayOfflineCellBindingImpl maps them by id and binds no data to them.
   */
  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final TextView tvRows;

  /**
   * Views are stored in the order given; SideMenuPlayOfflineCellBindingImpl passes the count
   * label, image and text view from binding slots 1, 3 and 4.
   */
  protected SideMenuPlayOfflineCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView downloadCountLabel, ImageView downloadImage,
      TextView tvRows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadCountLabel = downloadCountLabel;
    this.downloadImage = downloadImage;
    this.tvRows = tvRows;
  }

  public abstract void setVm(@Nullable TtkSideMenuVm vm);

  @Nullable
  public TtkSideMenuVm getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable PlayOfflineCellItem item);

  @Nullable
  public PlayOfflineCellItem getItem() {
    return mItem;
  }

  @NonNull
  public static SideMenuPlayOfflineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload, which inflates
    // side_menu_play_offline_cell.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuPlayOfflineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SideMenuPlayOfflineCellBinding>inflateInternal(inflater, R.layout.side_menu_play_offline_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SideMenuPlayOfflineCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuPlayOfflineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SideMenuPlayOfflineCellBinding>inflateInternal(inflater, R.layout.side_menu_play_offline_cell, null, false, component);
  }

  public static SideMenuPlayOfflineCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SideMenuPlayOfflineCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type expects a view inflated from side_menu_play_offline_cell.
    return (SideMenuPlayOfflineCellBinding)bind(component, view, R.layout.side_menu_play_offline_cell);
  }
}
