/*
 * Declares the views and the three layout variables of fragment_ttk_list as an abstract binding
 * that a subclass fills. The subclass passes every view to the protected constructor, which stores
 * each in a final field, and it implements the three setters; the getters read the protected
 * fields directly. The static inflate and bind methods create a binding for
 * R.layout.fragment_ttk_list or attach one to it. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call into ViewDataBinding.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvovan.lib.views.CustomProgressBar;
import com.google.android.material.navigation.NavigationView;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter;
import alvovan.kids.learning.games.feature.ttk.list.TtkListVm;
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuView;
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm;

/**
 * Holds the views of fragment_ttk_list. vm feeds the title and the list scrolling, sideMenuVm the
 * menu button, adapter the list.
 */
public abstract class FragmentTtkListBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView connectButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View dialogAnchor;

    @NonNull
    public final FrameLayout dialogContainer;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ConstraintLayout menuButton;

    @NonNull
    public final LottieAnimationView menuButtonReal;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final ImageView placeholderhamburger;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final TtkSideMenuView sideMenuView;

    @NonNull
    public final CustomProgressBar spinner;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final EmojiTextView titleText;

    @NonNull
    public final View touchZone;

    /**
     * Nothing in this class writes these three fields, so each getter below returns whatever a
     * subclass has stored, or null until then.
     */
    @Bindable
    protected TtkListVm mVm;

    @Bindable
    protected TtkSideMenuVm mSideMenuVm;

    @Bindable
    protected LibrarySectionAdapter mAdapter;

    protected FragmentTtkListBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, TextView connectButton, ConstraintLayout container, View dialogAnchor, FrameLayout dialogContainer, DrawerLayout drawerLayout, ConstraintLayout menuButton, LottieAnimationView menuButtonReal, NavigationView navView, ImageView placeholderhamburger, ImageView playButton, RecyclerView recyclerView, ImageView searchButton, TtkSideMenuView sideMenuView, CustomProgressBar spinner, TextView subtitleText, EmojiTextView titleText, View touchZone) {
        // _localFieldCount sizes the base class's table of observable fields that this binding may
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored once here, and the fields are final, so a binding never points at
        // another view tree.
        this.barrier = barrier;
        this.connectButton = connectButton;
        this.container = container;
        this.dialogAnchor = dialogAnchor;
        this.dialogContainer = dialogContainer;
        this.drawerLayout = drawerLayout;
        this.menuButton = menuButton;
        this.menuButtonReal = menuButtonReal;
        this.navView = navView;
        this.placeholderhamburger = placeholderhamburger;
        this.playButton = playButton;
        this.recyclerView = recyclerView;
        this.searchButton = searchButton;
        this.sideMenuView = sideMenuView;
        this.spinner = spinner;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.touchZone = touchZone;
    }

    /**
     * Implemented by the subclass, which knows which views vm drives; the annotation allows null.
     */
    public abstract void setVm(@Nullable TtkListVm vm);

    @Nullable
    public TtkListVm getVm() {
        // Reads mVm directly, with no lock and no rebind.
        return mVm;
    }

    public abstract void setSideMenuVm(@Nullable TtkSideMenuVm sideMenuVm);

    @Nullable
    public TtkSideMenuVm getSideMenuVm() {
        return mSideMenuVm;
    }

    public abstract void setAdapter(@Nullable LibrarySectionAdapter adapter);

    @Nullable
    public LibrarySectionAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * root supplies the layout parameters for the inflated root; with attachToRoot true, the new
     * views are also added to root.
     */
    @NonNull
    public static FragmentTtkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTtkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_ttk_list and returns its binding cast to this
        // type.
        return ViewDataBinding.<FragmentTtkListBinding>inflateInternal(inflater, R.layout.fragment_ttk_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTtkListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so both single-inflater paths end in the same
        // inflateInternal call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTtkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root's layout_ attributes are not resolved against
        // any parent, and the caller must add the root view itself.
        return ViewDataBinding.<FragmentTtkListBinding>inflateInternal(inflater, R.layout.fragment_ttk_list, null, false, component);
    }

    public static FragmentTtkListBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTtkListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_ttk_list layout.
        return (FragmentTtkListBinding)bind(component, view, R.layout.fragment_ttk_list);
    }
}
