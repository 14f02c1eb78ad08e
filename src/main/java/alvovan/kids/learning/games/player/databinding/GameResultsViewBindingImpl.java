/*
 * Builds the results binding from an inflated root. The ids map to slots 1 to 6, the root
 * ConstraintLayout keeps slot 0 in a private field, each other slot is cast for the base
 * constructor, and a rebind is requested. There are no variables or observed fields, so a binding
 * pass only clears mDirtyFlags.
 */
package alvovan.kids.learning.games.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.NextGameButtonWithProgress;

import alvovan.kids.learning.games.player.R;

/**
 * Declares no variables; GameResultsView drives the panel itself.
 */
public class GameResultsViewBindingImpl extends GameResultsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The value is the view's slot in the bindings array. For example, popup_container is slot
        // 1 and dialog_container is slot 2; both match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_container, 1);
        sViewsWithIds.put(R.id.dialog_container, 2);
        sViewsWithIds.put(R.id.progress_wheel, 3);
        sViewsWithIds.put(R.id.replay_btn, 4);
        sViewsWithIds.put(R.id.share_btn, 5);
        sViewsWithIds.put(R.id.follow_button, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public GameResultsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and one for each view below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GameResultsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (Button) bindings[6]
                , (View) bindings[1]
                , (NextGameButtonWithProgress) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
        );
        // The root's plain tag is cleared once it has been mapped, and setRootTag then records
        // this binding on the root.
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
        // Clearing the flag is the entire pass; GameResultsView sets the panel's views itself.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
