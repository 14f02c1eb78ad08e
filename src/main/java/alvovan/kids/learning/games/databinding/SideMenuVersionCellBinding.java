/*
 * Base binding for the version cell layout, holding the Button tvRows and a bindable
 * VersionCellItem. Static inflate and bind factories create it for
 * R.layout.side_menu_version_cell, using DataBindingUtil's default component when none is given.
 * setItem is left to the subclass, which stores the item and schedules the pass that writes its
 * version text; getItem returns whatever was last stored.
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

import alvovan.kids.learning.games.feature.ttk.sidemenu.VersionCellItem;

public abstract class SideMenuVersionCellBinding extends ViewDataBinding {
    @NonNull
    public final Button tvRows;
    /**
     * Null until setItem is called; the subclass writes it and reads it when binding text.
     */
    @Bindable
    protected VersionCellItem mItem;
    protected SideMenuVersionCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button tvRows) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRows = tvRows;
    }
    /**
     * Implementations store the item and request a rebind, so the button's text follows the item.
     */
    public abstract void setItem(@Nullable VersionCellItem item);
    @Nullable
    public VersionCellItem getItem() {
        return mItem;
    }
    @NonNull
    public static SideMenuVersionCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SideMenuVersionCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SideMenuVersionCellBinding)inflateInternal(inflater, alvovan.kids.learning.games.R.layout.side_menu_version_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SideMenuVersionCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SideMenuVersionCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SideMenuVersionCellBinding)inflateInternal(inflater, alvovan.kids.learning.games.R.layout.side_menu_version_cell, null, false, bindingComponent);
    }
    /**
     * The view must come from side_menu_version_cell, since the result is cast to this type.
     */
    public static SideMenuVersionCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SideMenuVersionCellBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SideMenuVersionCellBinding)bind(bindingComponent, view, alvovan.kids.learning.games.R.layout.side_menu_version_cell);
    }
}
