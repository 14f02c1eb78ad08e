/*
 * Concrete binding for the toggle cell layout that declares no data variables. It locates the four
 * child views by their ids and the root layout as slot 0, then passes them to the base class. Its
 * binding pass only clears the dirty flag, so text, icon and switch state must be set by callers
 * through the public fields.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SideMenuToggleCellBindingImpl extends SideMenuToggleCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id is mapped to an array slot: icon 1, text 2, toggle_switch 3, click_area 4. The
        // constructor casts depend on these numbers, e.g. slot 4 must be the Button passed as
        // clickArea.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(alvovan.kids.learning.games.R.id.icon, 1);
        sViewsWithIds.put(alvovan.kids.learning.games.R.id.text, 2);
        sViewsWithIds.put(alvovan.kids.learning.games.R.id.toggle_switch, 3);
        sViewsWithIds.put(alvovan.kids.learning.games.R.id.click_area, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SideMenuToggleCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots hold the root layout plus the four views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SideMenuToggleCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here; the four children are located by id rather than by
        // slot tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, the single bit 0x1 only marks that a binding pass is pending.
                mDirtyFlags = 0x1L;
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

    /**
     * Accepts any id and value, ignores both, and always reports true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings turns false and no view is
        // changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
