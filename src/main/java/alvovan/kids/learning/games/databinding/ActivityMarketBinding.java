/*
 * Abstract data binding type for activity_market; callers create it through the static inflate and
 * bind methods, which pass the layout id to the ViewDataBinding base and cast the result. The
 * overloads without a component argument supply DataBindingUtil's default component and delegate
 * to the deprecated ones.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

/**
 * Binds activity_market. The layout only hosts the navigation fragment, so no view is exposed.
 */
public abstract class ActivityMarketBinding extends ViewDataBinding {
    /**
     * The local field count is the number of observable fields the binding tracks; the concrete
     * class passes 0.
     */
    protected ActivityMarketBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    @NonNull
    public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMarketBinding>inflateInternal(inflater, R.layout.activity_market, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root gets no layout
     * parameters from a parent.
     */
    @NonNull
    @Deprecated
    public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMarketBinding>inflateInternal(inflater, R.layout.activity_market, null, false, component);
    }

    public static ActivityMarketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMarketBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_market layout.
        return (ActivityMarketBinding)bind(component, view, R.layout.activity_market);
    }
}
