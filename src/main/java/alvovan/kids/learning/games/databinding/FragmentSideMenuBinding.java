/*
 * Gives typed access to the side menu's RecyclerView in fragment_side_menu, built either by
 * inflating the layout or by wrapping a root that was already inflated. Every overload without a
 * component supplies the default DataBindingComponent and delegates. The component-taking
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alvovan.kids.learning.games.R;

/**
 * Holds the side menu's list.
 */
public abstract class FragmentSideMenuBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView sideMenuList;

    /**
     * Only a subclass calls this, passing the list it found and its count of observed fields.
     */
    protected FragmentSideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView sideMenuList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sideMenuList = sideMenuList;
    }

    @NonNull
    public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching it only when attachToRoot is true, and returns the binding
        // for the new tree.
        return ViewDataBinding.<FragmentSideMenuBinding>inflateInternal(inflater, R.layout.fragment_side_menu, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must add the returned root to a container.
        return ViewDataBinding.<FragmentSideMenuBinding>inflateInternal(inflater, R.layout.fragment_side_menu, null, false, component);
    }

    public static FragmentSideMenuBinding bind(@NonNull View view) {
        // The default component is null unless the app installed one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSideMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_side_menu layout.
        return (FragmentSideMenuBinding)bind(component, view, R.layout.fragment_side_menu);
    }
}
