/*
 * Abstract binding for the side_menu_header layout. It declares three bindable variables: a
 * SideMenuHeader item, a View.OnClickListener and a TtkSideMenuVm. It exposes an
 * OnboardingProfileView and a Button. The setters are abstract and left to a concrete subclass,
 * while the getters return the protected fields as stored. The static inflate and bind overloads
 * pass the side_menu_header layout id to inflateInternal or bind, using DataBindingUtil's default
 * component when none is supplied.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.screen.OnboardingProfileView;
import alvovan.kids.learning.games.feature.ttk.sidemenu.SideMenuHeader;
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm;

public abstract class SideMenuHeaderBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setItem; it is null until then.
     */
    @Bindable
    protected SideMenuHeader mItem;

    /**
     * A listener supplied by the caller, kept so expressions in the layout can attach it;
     * getListener returns it unchanged.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * The side-menu view model, stored by the subclass's setVm.
     */
    @Bindable
    protected TtkSideMenuVm mVm;

    @NonNull
    public final OnboardingProfileView profilePicture;

    @NonNull
    public final Button tvHeader;

    /**
     * The two views are fixed at construction; the variables start null and are filled through the
     * setters.
     */
    protected SideMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        OnboardingProfileView profilePicture, Button tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profilePicture = profilePicture;
        this.tvHeader = tvHeader;
    }

    /**
     * Subclasses must store the value and mark the affected views dirty for the header to update.
     */
    public abstract void setItem(@Nullable SideMenuHeader item);

    @Nullable
    public SideMenuHeader getItem() {
        return mItem;
    }

    /**
     * The implementation decides when the listener is applied to views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * The abstract class does not define how a new vm reaches the views; the implementation does.
     */
    public abstract void setVm(@Nullable TtkSideMenuVm vm);

    @Nullable
    public TtkSideMenuVm getVm() {
        return mVm;
    }

    @NonNull
    public static SideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates side_menu_header under root and adds it only when attachToRoot is true.
        return ViewDataBinding.<SideMenuHeaderBinding>inflateInternal(inflater, R.layout.side_menu_header, root, attachToRoot, component);
    }

    @NonNull
    public static SideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attach false return a detached header whose root layout params are not
        // applied against any parent.
        return ViewDataBinding.<SideMenuHeaderBinding>inflateInternal(inflater, R.layout.side_menu_header, null, false, component);
    }

    public static SideMenuHeaderBinding bind(@NonNull View view) {
        // Wraps an existing header view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SideMenuHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be inflated from side_menu_header for the cast to succeed.
        return (SideMenuHeaderBinding)bind(component, view, R.layout.side_menu_header);
    }
}
