/*
 * Gives typed access to the six views of the results panel, either by inflating game_results_view
 * or by binding a root that is already inflated. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, and the ones without a component
 * pass DataBindingUtil's default component. The subclass resolves the views and hands them to the
 * protected constructor.
 */
package alvovan.kids.learning.games.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.NextGameButtonWithProgress;

import alvovan.kids.learning.games.player.R;

/**
 * Holds the views of game_results_view: the panel that slides in over the finished game, with the
 * next, replay, share and follow buttons.
 */
public abstract class GameResultsViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout dialogContainer;

    @NonNull
    public final Button followButton;

    /**
     * Typed only as View, so callers can use no layout-specific methods on it without casting.
     */
    @NonNull
    public final View popupContainer;

    @NonNull
    public final NextGameButtonWithProgress progressWheel;

    @NonNull
    public final ImageView replayBtn;

    @NonNull
    public final ImageView shareBtn;

    /**
     * The views arrive already cast and in this parameter order, which differs from their slot
     * order in the subclass. _localFieldCount is 0 for the subclass.
     */
    protected GameResultsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout dialogContainer, Button followButton, View popupContainer, NextGameButtonWithProgress progressWheel, ImageView replayBtn, ImageView shareBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogContainer = dialogContainer;
        this.followButton = followButton;
        this.popupContainer = popupContainer;
        this.progressWheel = progressWheel;
        this.replayBtn = replayBtn;
        this.shareBtn = shareBtn;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated views
     * are also added to root.
     */
    @NonNull
    public static GameResultsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameResultsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GameResultsViewBinding>inflateInternal(inflater, R.layout.game_results_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() in a view
     * hierarchy.
     */
    @NonNull
    public static GameResultsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameResultsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GameResultsViewBinding>inflateInternal(inflater, R.layout.game_results_view, null, false, component);
    }

    /**
     * Wraps a view that was inflated elsewhere instead of creating a new one.
     */
    public static GameResultsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameResultsViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated game_results_view layout.
        return (GameResultsViewBinding)bind(component, view, R.layout.game_results_view);
    }
}
