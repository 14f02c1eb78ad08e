/*
 * Shows a VersionCellItem's displayable version as the text of the tvRows button. The constructor
 * maps the root and the button and invalidates everything. setItem, called directly or through
 * setVariable with id 6, stores the item, sets bit 0x1 and requests a rebind. executeBindings
 * reads getDisplayableVersion and writes it with TextViewBindingAdapter.setText. Either bit 0x1
 * (item changed) or bit 0x2 (full invalidation) triggers the text update.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SideMenuVersionCellBindingImpl extends SideMenuVersionCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SideMenuVersionCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 slots are the root layout (0) and the tvRows button (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SideMenuVersionCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRows.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit falls inside the 0x3 mask used in executeBindings, so the first pass
                // writes the text even before any item is assigned.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of item
        if (6 == variableId) {
            setItem((alvovan.kids.learning.games.feature.ttk.sidemenu.VersionCellItem) variable);
        }
        else {
            // Ids other than 6 are rejected with false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable alvovan.kids.learning.games.feature.ttk.sidemenu.VersionCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs the bit so a pending full-invalidation bit is kept for the same pass.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 6, the same one setVariable matches for item, so observers of that property hear
        // of the change.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock lets a setItem made during this pass mark
        // the binding dirty again rather than be dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alvovan.kids.learning.games.feature.ttk.sidemenu.VersionCellItem item = mItem;
        java.lang.String itemDisplayableVersion = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero; with no item
        // set, itemDisplayableVersion stays null and null is what setText receives.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.displayableVersion
                    itemDisplayableVersion = item.getDisplayableVersion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same mask as the read above, so the text is only written in passes
            // where the version was read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRows, itemDisplayableVersion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
