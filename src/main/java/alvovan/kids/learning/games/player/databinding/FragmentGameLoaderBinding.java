/*
 * Gives typed access to the five views of the loader screen, either by inflating the layout or by
 * binding a root that is already inflated. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_game_loader, and the ones
 * without a component pass DataBindingUtil's default component. The subclass resolves the views
 * and hands them to the protected constructor.
 */
package alvovan.kids.learning.games.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.player.R;

/**
 * Holds the views of fragment_game_loader: the game's cover, title and author, the download
 * progress and a close button.
 */
public abstract class FragmentGameLoaderBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so it stays the same view for the
     * whole life of the binding.
     */
    @NonNull
    public final TextView authorFullname;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView gameTitle;

    @NonNull
    public final ProgressBar horizontalProgress;

    @NonNull
    public final ImageView loadingProgressCloseBtn;

    /**
     * The views arrive already cast and in this fixed order. _localFieldCount is the number of
     * observed fields; FragmentGameLoaderBindingImpl passes 0.
     */
    protected FragmentGameLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authorFullname, ImageView coverImage, TextView gameTitle, ProgressBar horizontalProgress, ImageView loadingProgressCloseBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorFullname = authorFullname;
        this.coverImage = coverImage;
        this.gameTitle = gameTitle;
        this.horizontalProgress = horizontalProgress;
        this.loadingProgressCloseBtn = loadingProgressCloseBtn;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated views
     * are also added to root.
     */
    @NonNull
    public static FragmentGameLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGameLoaderBinding>inflateInternal(inflater, R.layout.fragment_game_loader, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @NonNull
    public static FragmentGameLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGameLoaderBinding>inflateInternal(inflater, R.layout.fragment_game_loader, null, false, component);
    }

    /**
     * Wraps a view that was inflated elsewhere instead of creating a new one.
     */
    public static FragmentGameLoaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameLoaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_game_loader layout.
        return (FragmentGameLoaderBinding)bind(component, view, R.layout.fragment_game_loader);
    }
}
