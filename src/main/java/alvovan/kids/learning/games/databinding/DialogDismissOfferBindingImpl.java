/*
 * Backs the dismiss-offer dialog with a binding that has no variables and no expressions. The
 * constructor maps the root and four text views by slot, and the dirty mask only records that a
 * first pass is owed. invalidateAll sets the mask and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is still set.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class DialogDismissOfferBindingImpl extends DialogDismissOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array; slot 0 holds the root layout.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.too_expensive, 2);
        sViewsWithIds.put(R.id.try_first, 3);
        sViewsWithIds.put(R.id.already_paid, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DialogDismissOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogDismissOfferBindingImpl(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        // Slots are pulled in the order the parent constructor lists its fields: 4, 1, 2, 3.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then registers this binding on the root so later lookups
        // from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 also counts, so a binding is pending from construction until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing anything, as no variable field exists here.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only clear the pending state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
