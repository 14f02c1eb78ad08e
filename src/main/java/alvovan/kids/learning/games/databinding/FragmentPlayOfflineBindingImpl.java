/*
 * Binds the play-offline layout and its two variables, and keeps recyclerView's adapter in step
 * with mAdapter. setVariable routes a numeric variable id to setVm or setAdapter. setAdapter
 * stores the value, sets a dirty bit, notifies property listeners and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the lock and, when the adapter bit or
 * the full-refresh bit is set, passes mAdapter to DataBindingAdapter.setRecyclerAdapter. setVm
 * only stores its value.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

public class FragmentPlayOfflineBindingImpl extends FragmentPlayOfflineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 is recyclerView, which mapBindings fills from the view's
        // binding tag rather than from this id map.
        sViewsWithIds.put(R.id.play_button, 2);
        sViewsWithIds.put(R.id.play_offline_icon, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.edit_button, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.touch_zone, 8);
        sViewsWithIds.put(R.id.spinner, 9);
    }

    public FragmentPlayOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 10 covers slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPlayOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.alvovan.lib.views.CustomProgressBar) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Clears the inflation tags on the root and on recyclerView. setRootTag then stores this
        // binding on the root.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass applies the adapter even if it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and 0x2 marks an adapter change.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched as literals. 14 goes to setVm, and 1 goes to setAdapter, the same id
        // setAdapter reports to notifyPropertyChanged. Any other id returns false to tell the
        // caller this binding has no such variable.
        if (14 == variableId) {
            setVm((alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVm) variable);
        }
        else if (1 == variableId) {
            setAdapter((alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVm Vm) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }
    @Override
    public void setAdapter(@Nullable alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // ORs the adapter bit so a pending full refresh is kept.
            mDirtyFlags |= 0x2L;
        }
        // Tells registered property callbacks that id 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again and schedules a new pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 0x4, and 0x4 & 0x6 is nonzero, so the adapter is
        // applied. After setAdapter alone the flags are 0x2, which also passes the check. A value
        // of only 0x1 would give 0x1 & 0x6 = 0, and the adapter call would be skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            alvovan.kids.learning.games.util.DataBindingAdapter.setRecyclerAdapter(this.recyclerView, mAdapter);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones value with 0x4 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
