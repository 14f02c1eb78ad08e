/*
 * Gives typed access to fragment_logger's ImageView and TextView, built either by inflating the
 * layout or by wrapping a root that was already inflated. The overloads without a component pass
 * the default DataBindingComponent on to those that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and the subclass
 * fills the two final fields.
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

import alvovan.kids.learning.games.R;

/**
 * Holds the views of fragment_logger: the back button and the log text.
 */
public abstract class FragmentLoggerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView text;

    /**
     * Subclasses pass the two views already found in the tree and the count of observed fields
     * they track.
     */
    protected FragmentLoggerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView playButton, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.text = text;
    }

    @NonNull
    public static FragmentLoggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_logger into root, attaching it only when attachToRoot is true, and
        // returns the binding made for the new tree.
        return ViewDataBinding.<FragmentLoggerBinding>inflateInternal(inflater, R.layout.fragment_logger, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoggerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller adds the returned root to a container
        // itself.
        return ViewDataBinding.<FragmentLoggerBinding>inflateInternal(inflater, R.layout.fragment_logger, null, false, component);
    }

    public static FragmentLoggerBinding bind(@NonNull View view) {
        // The default component is null unless the app installed one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoggerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_logger layout.
        return (FragmentLoggerBinding)bind(component, view, R.layout.fragment_logger);
    }
}
