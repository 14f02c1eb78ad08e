/*
 * Base binding for the web-view cell layout: one Button tvRows and two bindable properties, a
 * TtkSideMenuVm and a WebViewCellItem. The subclass implements both setters, and the getters
 * return what was last stored. The static inflate and bind factories target
 * R.layout.side_menu_web_view_cell, passing DataBindingUtil's default component when none is
 * given.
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

import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm;
import alvovan.kids.learning.games.feature.ttk.sidemenu.WebViewCellItem;

public abstract class SideMenuWebViewCellBinding extends ViewDataBinding {
    @NonNull
    public final Button tvRows;
    /**
     * Held so that a tap can be forwarded to the view model; null until setVm is called.
     */
    @Bindable
    protected TtkSideMenuVm mVm;
    /**
     * Supplies the title shown and the url used on tap; null until setItem is called.
     */
    @Bindable
    protected WebViewCellItem mItem;
    protected SideMenuWebViewCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button tvRows) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRows = tvRows;
    }
    /**
     * Implementations store the model and request a rebind; storing it alone does not change any
     * view.
     */
    public abstract void setVm(@Nullable TtkSideMenuVm Vm);
    @Nullable
    public TtkSideMenuVm getVm() {
        return mVm;
    }
    /**
     * Implementations store the item and schedule a pass that refreshes the button text.
     */
    public abstract void setItem(@Nullable WebViewCellItem item);
    @Nullable
    public WebViewCellItem getItem() {
        return mItem;
    }
    @NonNull
    public static SideMenuWebViewCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SideMenuWebViewCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SideMenuWebViewCellBinding)inflateInternal(inflater, alvovan.kids.learning.games.R.layout.side_menu_web_view_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SideMenuWebViewCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SideMenuWebViewCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SideMenuWebViewCellBinding)inflateInternal(inflater, alvovan.kids.learning.games.R.layout.side_menu_web_view_cell, null, false, bindingComponent);
    }
    /**
     * The view must be the root of side_menu_web_view_cell, since the result is cast to this type.
     */
    public static SideMenuWebViewCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SideMenuWebViewCellBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SideMenuWebViewCellBinding)bind(bindingComponent, view, alvovan.kids.learning.games.R.layout.side_menu_web_view_cell);
    }
}
