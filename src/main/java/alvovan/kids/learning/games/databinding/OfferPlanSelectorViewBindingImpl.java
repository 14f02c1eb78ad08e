/*
 * Binds offer_plan_selector_view using the same id-to-slot table and casts as the Ar and Iw
 * classes beside it. The constructor maps twelve slots, with the root at 0 and eleven ids at 1 to
 * 11, and forwards them to the parent. It then clears the root's mapping tag, attaches itself to
 * the root and calls invalidateAll. A single dirty-flag long under the instance lock records
 * whether a pass is pending; with nothing bound, a pass only clears it.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class OfferPlanSelectorViewBindingImpl extends OfferPlanSelectorViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot values are fixed per id; for example click_view at 11 is what the parent receives
        // as clickView.
        sViewsWithIds.put(R.id.try_alvovan_button, 1);
        sViewsWithIds.put(R.id.stroke_view, 2);
        sViewsWithIds.put(R.id.price_per_month, 3);
        sViewsWithIds.put(R.id.savings_label, 4);
        sViewsWithIds.put(R.id.radioButton, 5);
        sViewsWithIds.put(R.id.space1, 6);
        sViewsWithIds.put(R.id.space2, 7);
        sViewsWithIds.put(R.id.separating_line, 8);
        sViewsWithIds.put(R.id.total_label, 9);
        sViewsWithIds.put(R.id.summed_price_label, 10);
        sViewsWithIds.put(R.id.click_view, 11);
    }

    public OfferPlanSelectorViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 equals the root slot plus the eleven mapped ids; it must grow if an id
        // is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OfferPlanSelectorViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the parent's alphabetical parameters, so bindings[0], the
        // root, is passed second as containerLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (alvovan.kids.learning.games.feature.core.SizeAwareTextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (alvovan.kids.learning.games.feature.core.SizeAwareTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[7]
            , (android.view.View) bindings[2]
            , (alvovan.kids.learning.games.feature.core.SizeAwareTextView) bindings[10]
            , (alvovan.kids.learning.games.feature.core.SizeAwareTextView) bindings[9]
            , (android.widget.Button) bindings[1]
            );
        this.containerLayout.setTag(null);
        // Records this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind; the parent was
        // told there are 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this write from interleaving with invalidateAll
            // setting the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
