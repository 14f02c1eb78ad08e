/*
 * Binds a WebViewCellItem to the tvRows button: the item's title becomes the button text, and a
 * tap passes the item's url to the view model's webViewLinkClicked. There are three dirty bits:
 * 0x1 when the vm changes, 0x2 when the item changes, and 0x4 for full invalidation. The title is
 * rewritten when 0x2 or 0x4 is set, and the click listener is attached only when 0x4 is set. On a
 * tap, the handler reads mVm and mItem at that moment and does nothing unless both are set.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.generated.callback.OnClickListener;

public class SideMenuWebViewCellBindingImpl extends SideMenuWebViewCellBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public SideMenuWebViewCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 slots are the root layout (0) and tvRows (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SideMenuWebViewCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRows.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new alvovan.kids.learning.games.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers both the listener and the title, since the 0x4 and 0x6 masks in
                // executeBindings both include it.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id of vm, 6 the one of item
        if (14 == variableId) {
            setVm((alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm) variable);
        }
        else if (6 == variableId) {
            setItem((alvovan.kids.learning.games.feature.ttk.sidemenu.WebViewCellItem) variable);
        }
        else {
            // Ids other than 14 and 6 leave both properties unchanged and report false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is outside both masks in executeBindings, so calling only setVm triggers a pass that
     * changes no view; the new model is used on the next tap.
     */
    public void setVm(@Nullable alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is inside the 0x6 mask, so the next pass rewrites the title from the new item.
     */
    public void setItem(@Nullable alvovan.kids.learning.games.feature.ttk.sidemenu.WebViewCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock so that setter calls made during the pass mark
        // a new pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm vm = mVm;
        alvovan.kids.learning.games.feature.ttk.sidemenu.WebViewCellItem item = mItem;
        java.lang.String itemTitle = null;

        // Example: after only setItem the flags are 0x2; 0x2 & 0x6 is nonzero, so the title is
        // read and set, while 0x2 & 0x4 is zero, so the listener is not attached again.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // Set only on full invalidation; the listener is final, so attaching it once on the first
        // pass is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvRows.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves itemTitle null, and null is what reaches setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRows, itemTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm vm = mVm;
        // item
        alvovan.kids.learning.games.feature.ttk.sidemenu.WebViewCellItem item = mItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // item.url
        java.lang.String vmItemUrl = null;
        // item != null
        boolean itemJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // Both must be non-null; the url from getUrl is passed on as returned, even if it is null.
        if (vmJavaLangObjectNull && itemJavaLangObjectNull) {

                // read item.url
                vmItemUrl = item.getUrl();

            vm.webViewLinkClicked(vmItemUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
