/*
 * Wraps the layout's single EmojiButton. With no id table, mapBindings fills a one-slot array with
 * the root alone, and the private constructor passes slot 0 to the base class as text1. The root's
 * plain tag is cleared and the binding is recorded on it, then invalidateAll marks a pass that
 * executeBindings clears without writing to the button.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiButton;

/**
 * The layout's only view is its root, so the root and text1 are the same EmojiButton.
 */
public class PopupSelectedTextviewBindingImpl extends PopupSelectedTextviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With a null table, no view is looked up by id; only the root is found, at slot 0.
        sViewsWithIds = null;
    }

    /**
     * All bits are set, so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public PopupSelectedTextviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slots: the root is the only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PopupSelectedTextviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EmojiButton) bindings[0]
        );
        this.text1.setTag(null);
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
