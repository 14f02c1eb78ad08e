/*
 * Abstract binding for the side_menu_age_language_cell layout. It carries two bindable variables,
 * an AgeLanguageCellItem and a TtkSideMenuVm, plus two view references. The setters are abstract,
 * so the subclass decides how a new value marks views dirty; the getters only return the protected
 * fields. The static inflate and bind overloads resolve to inflateInternal or bind with this
 * layout id, using DataBindingUtil's default component when none is given.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.ttk.sidemenu.AgeLanguageCellItem;
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm;

public abstract class SideMenuAgeLanguageCellBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setItem. It is null until set, and getItem returns it as is.
     */
    @Bindable
    protected AgeLanguageCellItem mItem;

    /**
     * Written by the subclass's setVm and read by the subclass when the cell is clicked.
     */
    @Bindable
    protected TtkSideMenuVm mVm;

    @NonNull
    public final AppCompatTextView ageLangIndicator;

    @NonNull
    public final Button tvRows;

    /**
     * Stores the two views once; they cannot be swapped for the binding's lifetime.
     */
    protected SideMenuAgeLanguageCellBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView ageLangIndicator, Button tvRows) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageLangIndicator = ageLangIndicator;
        this.tvRows = tvRows;
    }

    /**
     * The implementation records the value and schedules a rebind; the abstract declaration alone
     * guarantees neither.
     */
    public abstract void setItem(@Nullable AgeLanguageCellItem item);

    @Nullable
    public AgeLanguageCellItem getItem() {
        return mItem;
    }

    /**
     * Stores the view model for later use; the implementation does not read it during binding.
     */
    public abstract void setVm(@Nullable TtkSideMenuVm vm);

    @Nullable
    public TtkSideMenuVm getVm() {
        return mVm;
    }

    @NonNull
    public static SideMenuAgeLanguageCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SideMenuAgeLanguageCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the cell layout under root and attaches it only if attachToRoot is true.
        return ViewDataBinding.<SideMenuAgeLanguageCellBinding>inflateInternal(inflater, R.layout.side_menu_age_language_cell, root, attachToRoot, component);
    }

    @NonNull
    public static SideMenuAgeLanguageCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SideMenuAgeLanguageCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attach false yields a detached cell, which suits adapters that attach
        // rows themselves.
        return ViewDataBinding.<SideMenuAgeLanguageCellBinding>inflateInternal(inflater, R.layout.side_menu_age_language_cell, null, false, component);
    }

    public static SideMenuAgeLanguageCellBinding bind(@NonNull View view) {
        // Wraps an already inflated cell view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SideMenuAgeLanguageCellBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for views inflated from side_menu_age_language_cell.
        return (SideMenuAgeLanguageCellBinding)bind(component, view, R.layout.side_menu_age_language_cell);
    }
}
