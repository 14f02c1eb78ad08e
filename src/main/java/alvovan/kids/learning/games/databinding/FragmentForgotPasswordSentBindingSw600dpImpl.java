/*
 * Concrete binding for the smallest-width 600dp variant of the forgot-password-sent layout. A
 * static table maps six view ids to slots 1 to 6, mapBindings fills seven slots from the view
 * tree, and the private constructor passes the found views to FragmentForgotPasswordSentBinding,
 * keeping slot 0, a ConstraintLayout, as root. As in the other simple bindings here, a pass only
 * clears the dirty flag.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

/**
 * The tablet layout centres its content without the two bottom guides, so botStartGuide and
 * botEndGuide are null here.
 */
public class FragmentForgotPasswordSentBindingSw600dpImpl extends FragmentForgotPasswordSentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each index here is the slot the constructor reads; close_button is 1, so bindings[1] is
        // handed on as an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.bot_image, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.instruction, 4);
        sViewsWithIds.put(R.id.text_section, 5);
        sViewsWithIds.put(R.id.done_button, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Every bit is set at first, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentForgotPasswordSentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and one for each view below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentForgotPasswordSentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order, not slot order: bot_image from slot 2
        // comes second and close_button from slot 1 fourth, with null in first and third place. A
        // view of a different type under one of these ids in this layout fails its cast here with
        // ClassCastException.
        super(bindingComponent, root, 0
                , null
                , (ImageView) bindings[2]
                , null
                , (ImageView) bindings[1]
                , (Button) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Nothing is bound, so one bit is enough to mark a pass as pending.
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
        // The layout declares no variables, so any id is answered true and nothing is stored.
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
}
