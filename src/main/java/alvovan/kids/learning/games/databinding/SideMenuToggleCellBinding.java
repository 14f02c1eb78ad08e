/*
 * Base binding for the side-menu toggle cell layout, exposing its click area button, icon, text
 * and switch as non-null fields. The static factories without a component argument pass
 * DataBindingUtil's default component to the overloads that inflate or bind
 * R.layout.side_menu_toggle_cell, and each casts the result to this type. A concrete subclass
 * finds the views and hands them to the protected constructor.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SideMenuToggleCellBinding extends ViewDataBinding {
    @NonNull
    public final Button clickArea;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;
    @NonNull
    public final Switch toggleSwitch;
    /**
     * Receives the views already located by the subclass. _localFieldCount is the number of
     * observable fields the binding watches, and it is passed through to ViewDataBinding.
     */
    protected SideMenuToggleCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button clickArea, ImageView icon, TextView text, Switch toggleSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickArea = clickArea;
        this.icon = icon;
        this.text = text;
        this.toggleSwitch = toggleSwitch;
    }
    @NonNull
    public static SideMenuToggleCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SideMenuToggleCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SideMenuToggleCellBinding)inflateInternal(inflater, alvovan.kids.learning.games.R.layout.side_menu_toggle_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SideMenuToggleCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SideMenuToggleCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SideMenuToggleCellBinding)inflateInternal(inflater, alvovan.kids.learning.games.R.layout.side_menu_toggle_cell, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated side_menu_toggle_cell layout, because the returned
     * binding is cast to this type.
     */
    public static SideMenuToggleCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SideMenuToggleCellBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SideMenuToggleCellBinding)bind(bindingComponent, view, alvovan.kids.learning.games.R.layout.side_menu_toggle_cell);
    }
}
