/*
 * Declares the three views of popup_recycler_list as an abstract binding with no layout variables;
 * a subclass passes the back image, the list and the title to the protected constructor. The
 * static methods inflate R.layout.popup_recycler_list or attach to an inflated one, with the
 * non-deprecated overloads supplying DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alvovan.kids.learning.games.R;

/**
 * Holds the views of popup_recycler_list: a back button, a title and the list.
 */
public abstract class PopupRecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView title;

    /**
     * Parameters run back, recycler, title, which differs from PopupRecyclerListBindingImpl's slot
     * order of back 1, title 2, recycler 3, so callers must pass the views by parameter position.
     */
    protected PopupRecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, RecyclerView recycler, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.recycler = recycler;
        this.title = title;
    }

    /**
     * root supplies layout parameters; with attachToRoot true, the inflated views are also added
     * to it.
     */
    @NonNull
    public static PopupRecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupRecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupRecyclerListBinding>inflateInternal(inflater, R.layout.popup_recycler_list, root, attachToRoot, component);
    }

    @NonNull
    public static PopupRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupRecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes go unresolved, and the caller must attach
        // the returned view.
        return ViewDataBinding.<PopupRecyclerListBinding>inflateInternal(inflater, R.layout.popup_recycler_list, null, false, component);
    }

    public static PopupRecyclerListBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupRecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated popup_recycler_list layout.
        return (PopupRecyclerListBinding)bind(component, view, R.layout.popup_recycler_list);
    }
}
