/*
 * Gives typed access to the featured-search dialog's four text views (a title, body text and two
 * more views named featuredOnly and allResults). It also offers static factories that inflate
 * dialog_search_featured or bind an already inflated tree. The data binding library creates the
 * concrete binding behind every factory and hands the views to the protected constructor; the
 * component-free overloads supply DataBindingUtil's default component.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class DialogSearchFeaturedBinding extends ViewDataBinding {
    @NonNull
    public final TextView allResults;
    @NonNull
    public final TextView featuredOnly;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;

    /**
     * Assigns each final field once, in parameter order.
     */
    protected DialogSearchFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allResults, TextView featuredOnly, TextView text, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allResults = allResults;
        this.featuredOnly = featuredOnly;
        this.text = text;
        this.title = title;
    }

    /**
     * Passing true for attachToRoot adds the inflated tree to root; false leaves it detached and
     * uses root only for layout parameters.
     */
    @NonNull
    public static DialogSearchFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSearchFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSearchFeaturedBinding>inflateInternal(inflater, R.layout.dialog_search_featured, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSearchFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Root and attachment are fixed to null and false, so the result stands alone.
     */
    @NonNull
    @Deprecated
    public static DialogSearchFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSearchFeaturedBinding>inflateInternal(inflater, R.layout.dialog_search_featured, null, false, component);
    }

    /**
     * Binds to an existing dialog_search_featured root using the default component.
     */
    public static DialogSearchFeaturedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSearchFeaturedBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSearchFeaturedBinding)bind(component, view, R.layout.dialog_search_featured);
    }
}
