/*
 * Gives typed access to the nine views of the player screen, either by inflating fragment_player
 * or by binding a root that is already inflated. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, and the ones without a component
 * pass DataBindingUtil's default component. The subclass resolves the views and hands them to the
 * protected constructor.
 */
package alvovan.kids.learning.games.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.CustomProgressBar;
import com.alvovan.lib.views.DoubleTriggerButton;

import alvovan.kids.learning.games.player.R;
import alvovan.kids.learning.games.player.view.CustomKeyboard;
import alvovan.kids.learning.games.player.view.InterceptingConstraintLayout;
import alvovan.kids.learning.games.player.view.SlidesProgressView;

/**
 * Holds the views of fragment_player: the slide area over a blurred background, the progress, the
 * navigation buttons and the keyboard.
 */
public abstract class FragmentPlayerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView blurImage;

    @NonNull
    public final ImageView closeButton;

    /**
     * This is the layout's root view itself, exposed as a field; touches reach the slide area and
     * buttons through it.
     */
    @NonNull
    public final InterceptingConstraintLayout container;

    @NonNull
    public final CustomKeyboard customKeyboard;

    @NonNull
    public final ConstraintLayout gameArea;

    @NonNull
    public final DoubleTriggerButton nextButton;

    @NonNull
    public final DoubleTriggerButton prevButton;

    @NonNull
    public final SlidesProgressView progressView;

    @NonNull
    public final CustomProgressBar spinner;

    /**
     * The views arrive already cast and in this parameter order. The subclass builds them from
     * slots that follow a different order, so the two lists must be kept matched by type and name.
     * _localFieldCount is 0 for the subclass.
     */
    protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView blurImage, ImageView closeButton, InterceptingConstraintLayout container, CustomKeyboard customKeyboard, ConstraintLayout gameArea, DoubleTriggerButton nextButton, DoubleTriggerButton prevButton, SlidesProgressView progressView, CustomProgressBar spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurImage = blurImage;
        this.closeButton = closeButton;
        this.container = container;
        this.customKeyboard = customKeyboard;
        this.gameArea = gameArea;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.progressView = progressView;
        this.spinner = spinner;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated views
     * are also added to root.
     */
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() in a view
     * hierarchy.
     */
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
    }

    /**
     * Wraps a view that was inflated elsewhere instead of creating a new one.
     */
    public static FragmentPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_player layout.
        return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
    }
}
