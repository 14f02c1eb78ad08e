/*
 * Abstract data binding type for dialog_delete_game: four final text views set once by the
 * constructor, plus an AlbumStore item held for the concrete binding to use. Callers create it
 * with the static inflate or bind methods, and the overloads without a component pass
 * DataBindingUtil's default one to the deprecated versions.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.server.entities.AlbumStore;

import alvovan.kids.learning.games.R;

/**
 * Holds the views of dialog_delete_game. The item variable names the game in the description.
 */
public abstract class DialogDeleteGameBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    /**
     * Starts null and is not set in this class; getItem returns whatever value a subclass last
     * stored.
     */
    @Bindable
    protected AlbumStore mItem;

    /**
     * Views arrive as cancel, confirm, description, title, and each is kept in the final field of
     * that name.
     */
    protected DialogDeleteGameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmButton, TextView descriptionText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    /**
     * Each concrete binding decides how the new item reaches the views; this class only declares
     * the setter.
     */
    public abstract void setItem(@Nullable AlbumStore item);

    @Nullable
    public AlbumStore getItem() {
        return mItem;
    }

    @NonNull
    public static DialogDeleteGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shares one path with the other overloads: the layout id is fixed to dialog_delete_game, and
     * only root, attachment and component vary.
     */
    @NonNull
    @Deprecated
    public static DialogDeleteGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDeleteGameBinding>inflateInternal(inflater, R.layout.dialog_delete_game, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDeleteGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeleteGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogDeleteGameBinding>inflateInternal(inflater, R.layout.dialog_delete_game, null, false, component);
    }

    public static DialogDeleteGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDeleteGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_delete_game layout.
        return (DialogDeleteGameBinding)bind(component, view, R.layout.dialog_delete_game);
    }
}
