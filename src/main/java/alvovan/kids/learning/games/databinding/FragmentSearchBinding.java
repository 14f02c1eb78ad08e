/*
 * Gives typed access to the search screen's eleven views and carries two binding inputs, a
 * SearchVm and a LibrarySectionAdapter, which a subclass turns into view updates. Callers inflate
 * fragment_search or wrap an inflated root through the static overloads, and all of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. setVm and setAdapter
 * are abstract so the subclass can store the value, mark what changed and schedule a rebind. The
 * getters only return the stored value, which stays null until a setter runs.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvovan.lib.views.CustomProgressBar;
import com.alvovan.lib.views.SearchEditText;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.search.SearchVm;
import alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter;

/**
 * Holds the views of fragment_search. vm feeds the title and which of the title and the search
 * field shows, adapter the list.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    /**
     * Also the layout's root: the subclass fills it from binding slot 0.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Switch featuredSwitch;

    @NonNull
    public final TextView featuredText;

    @NonNull
    public final ConstraintLayout menuButton;

    @NonNull
    public final LottieAnimationView menuButtonReal;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomProgressBar spinner;

    @NonNull
    public final SearchEditText titleSearch;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View touchZone;

    /**
     * Set only through setVm, which also flags the change; writing this field directly would not
     * trigger a rebind.
     */
    @Bindable
    protected SearchVm mVm;

    /**
     * Written by setAdapter. The subclass hands it to the RecyclerView only when it changed or on
     * a full refresh.
     */
    @Bindable
    protected LibrarySectionAdapter mAdapter;

    /**
     * Subclasses pass the views in declaration order, together with the count of observed fields
     * they track.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, Switch featuredSwitch, TextView featuredText, ConstraintLayout menuButton, LottieAnimationView menuButtonReal, ImageView playButton, RecyclerView recyclerView, CustomProgressBar spinner, SearchEditText titleSearch, TextView titleText, View touchZone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.featuredSwitch = featuredSwitch;
        this.featuredText = featuredText;
        this.menuButton = menuButton;
        this.menuButtonReal = menuButtonReal;
        this.playButton = playButton;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.titleSearch = titleSearch;
        this.titleText = titleText;
        this.touchZone = touchZone;
    }

    /**
     * Implementations store vm, flag the change and schedule a rebind; null is accepted.
     */
    public abstract void setVm(@Nullable SearchVm vm);

    @Nullable
    public SearchVm getVm() {
        // Returns the last value given to setVm, or null before the first call.
        return mVm;
    }

    /**
     * Implementations store the adapter and schedule a rebind that passes it to the list.
     */
    public abstract void setAdapter(@Nullable LibrarySectionAdapter adapter);

    @Nullable
    public LibrarySectionAdapter getAdapter() {
        // Returns the last value given to setAdapter, or null before the first call.
        return mAdapter;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_search into root, attaching it only when attachToRoot is true, and
        // returns the binding for the new tree.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached; the caller must add the returned root to a container.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }

    public static FragmentSearchBinding bind(@NonNull View view) {
        // Passes the default component, which is null unless the app set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_search layout.
        return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
    }
}
