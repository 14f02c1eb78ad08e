/*
 * Concrete binding for the consent dialog; it binds no variables and observes nothing, so it only
 * maps views and keeps a one-bit pending flag. The constructor collects the root and three views,
 * gives the views to the base class, clears the root's tag and requests one pass. That pass only
 * resets the flag.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class MarketingConsentDialogBindingImpl extends MarketingConsentDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // title_text, button3 and button4 take indices 1, 2 and 3, with the root at 0, giving the
        // array size of 4 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.button3, 2);
        sViewsWithIds.put(R.id.button4, 3);
    }

    public MarketingConsentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MarketingConsentDialogBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // Base constructor order is button3, button4, titleText, hence the index sequence 2, 3, 1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit is the whole dirty state; executeBindings clears it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and reported as set, though no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable slots, no field change ever needs a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only resets the flag, since no view here receives bound data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
