/*
 * Binds a side-menu row of five image buttons to a TtkSideMenuVm so that each button's click calls
 * the matching view-model method. The constructor maps the root and the five buttons and clears
 * their tags. It then creates one click listener per button, each carrying a source id from 1 to
 * 5, and calls invalidateAll. executeBindings attaches those listeners only when the
 * full-invalidation bit 0x2 is set, while setVm sets only bit 0x1. Clicks go through
 * _internalCallbackOnClick, which reads mVm at click time, so replacing the view model redirects
 * clicks without rebinding, and a null view model makes clicks do nothing.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.generated.callback.OnClickListener;

public class SideMenuSocialNetworkCellBindingImpl extends SideMenuSocialNetworkCellBinding implements OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public SideMenuSocialNetworkCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views into an array: slot 0 is the root layout and slots 1 to 5
        // are the buttons, as the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SideMenuSocialNetworkCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers do not follow argument order: the fourth and fifth ImageButton
        // arguments take slots 4 and 3, so reordering these casts would hand the wrong buttons to
        // the base-class fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            );
        // The tags are cleared only after mapBindings has already read the views, so the views
        // keep no leftover tag values for other code that calls getTag.
        this.facebook.setTag(null);
        this.instagram.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pinterest.setTag(null);
        this.twitter.setTag(null);
        this.youtube.setTag(null);
        // Records this binding on the root view so that later lookups on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback7 = new alvovan.kids.learning.games.generated.callback.OnClickListener(this, 2);
        mCallback8 = new alvovan.kids.learning.games.generated.callback.OnClickListener(this, 3);
        mCallback6 = new alvovan.kids.learning.games.generated.callback.OnClickListener(this, 1);
        mCallback10 = new alvovan.kids.learning.games.generated.callback.OnClickListener(this, 5);
        mCallback9 = new alvovan.kids.learning.games.generated.callback.OnClickListener(this, 4);
        // Runs after all five listener fields are assigned, so the first binding pass attaches
        // listeners that already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced; executeBindings
                // only acts on 0x2, which this sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit awaits executeBindings; the field starts as all ones, so it also
            // reads true before invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id of vm
        if (14 == variableId) {
            setVm((alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm) variable);
        }
        else {
            // Any id other than 14 leaves the binding untouched and reports false so the caller
            // knows the variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model, notifies observers of property 14 and requests a rebind. Because
     * executeBindings ignores bit 0x1, that pass changes no view; the new model takes effect when
     * the next click reads mVm.
     */
    public void setVm(@Nullable alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setVm that runs during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm vm = mVm;
        // Example: right after construction the flags are 0x2, so all five listeners are attached;
        // after only a setVm call they are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.facebook.setOnClickListener(mCallback6);
            this.instagram.setOnClickListener(mCallback7);
            this.pinterest.setOnClickListener(mCallback9);
            this.twitter.setOnClickListener(mCallback8);
            this.youtube.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = (vm) != (null);
        // Example: tapping the twitter button fires mCallback8 with source id 3, which calls
        // twitterClicked when a view model is set. An id outside 1 to 5 matches no case.
        switch (sourceId) {
            case 1:
                if (vmJavaLangObjectNull) {
                    vm.facebookClicked();
                }
                break;
            case 2:
                if (vmJavaLangObjectNull) {
                    vm.instagramClicked();
                }
                break;
            case 3:
                if (vmJavaLangObjectNull) {
                    vm.twitterClicked();
                }
                break;
            case 4:
                if (vmJavaLangObjectNull) {
                    vm.pinterestClicked();
                }
                break;
            case 5:
                if (vmJavaLangObjectNull) {
                    vm.youtubeClicked();
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
