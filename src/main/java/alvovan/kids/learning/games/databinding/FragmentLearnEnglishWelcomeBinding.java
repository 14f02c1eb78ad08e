/*
 * Gives typed access to the welcome layout's PlayerView and NextGameButtonWithProgress, either by
 * inflating fragment_learn_english_welcome or by wrapping a root that was already inflated. The
 * overloads without a component fill in the default DataBindingComponent and delegate to their
 * component-taking twins. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the layout id. FragmentLearnEnglishWelcomeBindingImpl and
 * FragmentLearnEnglishWelcomeBindingNotlongImpl both fill the two fields the same way, and the
 * data binding runtime picks one of them.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.NextGameButtonWithProgress;
import com.google.android.exoplayer2.ui.PlayerView;

import alvovan.kids.learning.games.R;

/**
 * Holds the views of fragment_learn_english_welcome: the video and the button that skips it.
 */
public abstract class FragmentLearnEnglishWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final NextGameButtonWithProgress button;

    @NonNull
    public final PlayerView videoView;

    /**
     * Subclasses pass both views already cast, and 0 as _localFieldCount, since neither subclass
     * observes any field.
     */
    protected FragmentLearnEnglishWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, NextGameButtonWithProgress button, PlayerView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.videoView = videoView;
    }

    @NonNull
    public static FragmentLearnEnglishWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLearnEnglishWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding built for the new view tree.
        return ViewDataBinding.<FragmentLearnEnglishWelcomeBinding>inflateInternal(inflater, R.layout.fragment_learn_english_welcome, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLearnEnglishWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLearnEnglishWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root to its own container.
        return ViewDataBinding.<FragmentLearnEnglishWelcomeBinding>inflateInternal(inflater, R.layout.fragment_learn_english_welcome, null, false, component);
    }

    public static FragmentLearnEnglishWelcomeBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent, which is null unless the app set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLearnEnglishWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_learn_english_welcome layout.
        return (FragmentLearnEnglishWelcomeBinding)bind(component, view, R.layout.fragment_learn_english_welcome);
    }
}
