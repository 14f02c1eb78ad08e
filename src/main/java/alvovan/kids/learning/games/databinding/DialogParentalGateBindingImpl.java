/*
 * Concrete parental-gate binding that binds no data. The constructor maps the root, title,
 * description, wheel and done button into five slots, then schedules one pass. The dirty mask,
 * read and written only under the object lock, is set by invalidateAll and cleared by
 * executeBindings. hasPendingBindings is therefore true from construction until a pass runs, and
 * again after each invalidateAll.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.wheel.IntegerWheelView;

import alvovan.kids.learning.games.R;

public class DialogParentalGateBindingImpl extends DialogParentalGateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.description_text, 2);
        // The wheel takes slot 3 and the done button slot 4; the constructor casts each slot to
        // its widget class.
        sViewsWithIds.put(R.id.first_circle, 3);
        sViewsWithIds.put(R.id.done_button, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DialogParentalGateBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogParentalGateBindingImpl(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        // Arguments follow the parent's field order, so slots are read as 2, 4, 3, 1.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (Button) bindings[4]
                , (IntegerWheelView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root tag is cleared before this binding is registered on the root, so the root ends
        // up pointing at this binding.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id reports success and the value is dropped, as there is no variable field to store
        // it.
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
