/*
 * Gives typed access to the button, image and text views of the item_play_offline_placeholder
 * layout and static ways to obtain that access. The inflate overloads create the layout, either
 * attached to a parent or standalone, and bind wraps a view that was already inflated. The short
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones, which
 * call the base class and cast the result.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPlayOfflinePlaceholderBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final TextView text;

    /**
     * Takes the three views already located by a subclass; the fields are final, so the references
     * never change after construction.
     */
    protected ItemPlayOfflinePlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , android.widget.ImageView image
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.text = text;
    }

    @NonNull
    public static ItemPlayOfflinePlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPlayOfflinePlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root parent and attachToRoot are handed through unchanged, so the usual
        // LayoutInflater rules for attaching apply.
        return (ItemPlayOfflinePlaceholderBinding) ViewDataBinding.inflateInternal(inflater, alvovan.kids.learning.games.R.layout.item_play_offline_placeholder, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPlayOfflinePlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPlayOfflinePlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Standalone inflation with no parent, so no layout parameters come from a container.
        return (ItemPlayOfflinePlaceholderBinding) ViewDataBinding.inflateInternal(inflater, alvovan.kids.learning.games.R.layout.item_play_offline_placeholder, null, false, component);
    }
    public static ItemPlayOfflinePlaceholderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPlayOfflinePlaceholderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id passed here must be the one view was inflated from for the cast to this
        // type to hold.
        return (ItemPlayOfflinePlaceholderBinding)bind(component, view, alvovan.kids.learning.games.R.layout.item_play_offline_placeholder);
    }
}
