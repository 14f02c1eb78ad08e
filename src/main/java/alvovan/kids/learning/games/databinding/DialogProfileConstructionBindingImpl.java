/*
 * Concrete profile-construction binding with no variables or expressions. The constructor maps the
 * root and three text views into four slots, and the lock-guarded dirty mask only marks a single
 * pending, empty pass. setVariable accepts any id without storing it and onFieldChange never
 * reports a change, so after the first pass only invalidateAll makes the binding pending again.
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

public class DialogProfileConstructionBindingImpl extends DialogProfileConstructionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.description_text, 2);
        // Three ids fill slots 1 to 3 and slot 0 is the root, hence four slots in the mapping call
        // below.
        sViewsWithIds.put(R.id.action, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DialogProfileConstructionBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogProfileConstructionBindingImpl(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        // Slots 3, 2 and 1 supply action, description and title in the parent's order.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because nothing is bound; the next pass just clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting value -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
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
        // nothing is bound; only clear the pending state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
