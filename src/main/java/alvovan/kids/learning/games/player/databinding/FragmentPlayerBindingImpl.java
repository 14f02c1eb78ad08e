/*
 * Builds the player binding from an inflated root. The ids map to slots 1 to 8, the root takes
 * slot 0, each slot is cast to its view type for the base constructor, and a rebind is requested.
 * There are no variables or observed fields, so a binding pass only clears mDirtyFlags.
 */
package alvovan.kids.learning.games.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.CustomProgressBar;
import com.alvovan.lib.views.DoubleTriggerButton;

import alvovan.kids.learning.games.player.R;
import alvovan.kids.learning.games.player.view.CustomKeyboard;
import alvovan.kids.learning.games.player.view.InterceptingConstraintLayout;
import alvovan.kids.learning.games.player.view.SlidesProgressView;

/**
 * Declares no variables; PlayerFragment drives every view itself.
 */
public class FragmentPlayerBindingImpl extends FragmentPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The value is the view's slot in the bindings array. For example, next_button is slot 5,
        // and slot 5 is the value passed as nextButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur_image, 1);
        sViewsWithIds.put(R.id.game_area, 2);
        sViewsWithIds.put(R.id.progress_view, 3);
        sViewsWithIds.put(R.id.prev_button, 4);
        sViewsWithIds.put(R.id.next_button, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.custom_keyboard, 7);
        sViewsWithIds.put(R.id.spinner, 8);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 and one for each view below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and is cast to InterceptingConstraintLayout, so the layout's root
        // element must be of that type or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (InterceptingConstraintLayout) bindings[0]
                , (CustomKeyboard) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (DoubleTriggerButton) bindings[5]
                , (DoubleTriggerButton) bindings[4]
                , (SlidesProgressView) bindings[3]
                , (CustomProgressBar) bindings[8]
        );
        // The root is exposed as container, so its plain tag is cleared through that field.
        // setRootTag then records this binding on the root.
        this.container.setTag(null);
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
        // Clearing the flag is the entire pass; PlayerFragment's own changes to the views are left
        // as they are.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
