/*
 * Binds a layout made of one view: the root, an EmojiButton, goes to slot 0 and is exposed as
 * text1. The layout has no variables, so a rebind has no view to update and only clears the single
 * dirty bit that invalidateAll sets.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopupTextviewBoldBindingImpl extends PopupTextviewBoldBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public PopupTextviewBoldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes and no id table, mapBindings fills a one-slot array in which
        // bindings[0] is the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PopupTextviewBoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.emoji.widget.EmojiButton) bindings[0]
            );
        // Clears the tag that mapping read, now that the view is held as a field.
        this.text1.setTag(null);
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
            // There are no variables, so any id is reported as accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flags is the whole rebind and
            // makes hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
