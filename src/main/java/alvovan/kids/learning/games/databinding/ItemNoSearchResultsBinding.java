/*
 * Holds typed references to the image and text views of the item_no_search_results layout and
 * offers static factories that inflate that layout or wrap an existing view. Each factory without
 * a component argument passes DataBindingUtil's default component to the overload that takes one.
 * That overload casts the result of the base class's inflateInternal or bind to this type.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNoSearchResultsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final TextView text;

    /**
     * Protected, so instances come from the factories through a subclass; the view fields are
     * final and set only here.
     */
    protected ItemNoSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

    @NonNull
    public static ItemNoSearchResultsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNoSearchResultsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemNoSearchResultsBinding) ViewDataBinding.inflateInternal(inflater, alvovan.kids.learning.games.R.layout.item_no_search_results, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNoSearchResultsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNoSearchResultsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller must add the returned root view to
        // a hierarchy itself.
        return (ItemNoSearchResultsBinding) ViewDataBinding.inflateInternal(inflater, alvovan.kids.learning.games.R.layout.item_no_search_results, null, false, component);
    }
    public static ItemNoSearchResultsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNoSearchResultsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Treats view as the root of item_no_search_results; the layout id tells the base class
        // which binding to build for it.
        return (ItemNoSearchResultsBinding)bind(component, view, alvovan.kids.learning.games.R.layout.item_no_search_results);
    }
}
