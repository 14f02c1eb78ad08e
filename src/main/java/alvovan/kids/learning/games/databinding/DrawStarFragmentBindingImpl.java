/*
 * Concrete binding for draw_star_fragment, with a ConstraintLayout root and no variables or
 * binding expressions. The static table assigns the seven views with ids to slots 1 to 7, and
 * mapBindings fills an eight-slot array from the inflated tree. The private constructor casts each
 * slot to its type and hands the views over in the superclass's alphabetical order. A single dirty
 * flag only records that a bind pass is pending; executeBindings clears it and changes no view.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class DrawStarFragmentBindingImpl extends DrawStarFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slot order follows these puts, not field order: done_sketch_btn gets slot 1 and
        // button_bottom_guideline gets slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.done_sketch_btn, 1);
        sViewsWithIds.put(R.id.canvas, 2);
        sViewsWithIds.put(R.id.draw_header_body, 3);
        sViewsWithIds.put(R.id.star_image, 4);
        sViewsWithIds.put(R.id.button_start_guideline, 5);
        sViewsWithIds.put(R.id.button_end_guideline, 6);
        sViewsWithIds.put(R.id.button_bottom_guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DrawStarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DrawStarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced mapping: bindings[7] becomes buttonBottomGuideline, bindings[2] the canvas,
        // bindings[1] doneSketchBtn and bindings[4] starImage. A mismatched index here throws
        // ClassCastException or silently swaps two same-typed views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (alvovan.kids.learning.games.feature.onboarding.view.CompleteStarCanvasView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
