/*
 * Concrete binding for the rate-us layout. It maps the inflated tree into thirteen slots through a
 * static id-to-slot table and passes slots 1–12 to the abstract parent in the parent's field
 * order. The root ConstraintLayout stays in slot 0. With no variables, rebinding only clears the
 * dirty bit that invalidateAll sets.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

public class RateUsFiveStarsBindingImpl extends RateUsFiveStarsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the twelve id'd views take slots 1 through 12 in the
        // order listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.draw_header_body, 1);
        sViewsWithIds.put(R.id.star_image, 2);
        sViewsWithIds.put(R.id.help_rate_feedback, 3);
        sViewsWithIds.put(R.id.help_us, 4);
        sViewsWithIds.put(R.id.button_horizontal_guideline, 5);
        sViewsWithIds.put(R.id.button_start_guideline, 6);
        sViewsWithIds.put(R.id.button_end_guideline, 7);
        sViewsWithIds.put(R.id.rate_btn, 8);
        sViewsWithIds.put(R.id.done_text, 9);
        sViewsWithIds.put(R.id.done_image, 10);
        sViewsWithIds.put(R.id.later_btn, 11);
        sViewsWithIds.put(R.id.button_bottom_guideline, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RateUsFiveStarsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots means the root plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RateUsFiveStarsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional by parent parameter, not by slot. Traced through:
        // buttonBottomGuideline=12, buttonEndGuideline=7, buttonHorizontalGuideline=5,
        // buttonStartGuideline=6, doneImage=10, doneText=9, drawHeaderBody=1, helpRateFeedback=3,
        // helpUs=4, laterBtn=11, rateBtn=8, starImage=2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            );
        // Kept privately because the parent declares no field for the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set so the scheduled rebind sees a complete object.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so any id is reported as accepted.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
}
