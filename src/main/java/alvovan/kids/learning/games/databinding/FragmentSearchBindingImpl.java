/*
 * Keeps the search screen in step with a SearchVm and a LibrarySectionAdapter. Setters and
 * LiveData callbacks only OR a bit into mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears all bits at once and recomputes just the values whose
 * bits are set. Each pass also re-registers the current vm's two LiveData fields, so replacing vm
 * moves the observers to the new object's LiveData. The title string goes to titleText, the
 * visibility int to both titleSearch and titleText through DataBindingAdapter, and the adapter to
 * recyclerView.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.search.SearchVm;
import alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter;

/**
 * Binds the search screen to a SearchVm and a LibrarySectionAdapter. Dirty bits: 0x1 for a new
 * vm.titleLiveData value, 0x2 for a new vm.editTextVisibility value, 0x4 for vm, 0x8 for adapter
 * and 0x10 for a full refresh.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 3 hold the root and the three bound views, found by their tags.
        sViewsWithIds = new SparseIntArray();
        // These views are only located; executeBindings never writes to them.
        sViewsWithIds.put(R.id.play_button, 4);
        sViewsWithIds.put(R.id.featured_text, 5);
        sViewsWithIds.put(R.id.featured_switch, 6);
        sViewsWithIds.put(R.id.menu_button, 7);
        sViewsWithIds.put(R.id.menu_button_real, 8);
        sViewsWithIds.put(R.id.touch_zone, 9);
        sViewsWithIds.put(R.id.spinner, 10);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x10, so the
     * first pass runs every branch.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, the tagged views at 1 to 3 and the views with ids at 4 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * bindings[0] is the root ConstraintLayout passed as container, and slots 1 to 3 are
     * titleText, titleSearch and recyclerView. The casts below must match the numbers in
     * sViewsWithIds.
     */
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is vm.titleLiveData, 1 is vm.editTextVisibility.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Switch) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.airbnb.lottie.LottieAnimationView) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.alvovan.lib.views.CustomProgressBar) bindings[10]
                , (com.alvovan.lib.views.SearchEditText) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[9]
        );
        // Clears the marker tags that located these four views during mapping; setRootTag then
        // ties the root to this binding.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.titleSearch.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone matches every mask in executeBindings, so all views are recomputed on the
            // next pass.
            mDirtyFlags = 0x10L;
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
        // 14 is the id setVm passes to notifyPropertyChanged, and 1 is the id setAdapter passes.
        // Any other id returns false, so the caller knows nothing was set.
        if (14 == variableId) {
            setVm((SearchVm) variable);
        }
        else if (1 == variableId) {
            setAdapter((LibrarySectionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SearchVm Vm) {
        // Stored before the flag is set, so a pass that sees 0x4 reads the new vm.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 matches both the 0x15 and the 0x16 masks, so a new vm refreshes the title
            // and the visibility but not the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        // Schedules a pass rather than binding now, so several setter calls in a row end in one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable LibrarySectionAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 only matches the 0x18 mask, so changing the adapter leaves the title and the
            // visibility alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the title LiveData,
        // 1 for the visibility LiveData. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmEditTextVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitleLiveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true makes the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmEditTextVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmEditTextVisibility, int fieldId) {
        // Same rule as for the title, but it flags bit 0x2, which only the 0x16 mask matches.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitleLiveData = null;
        java.lang.String vmTitleLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmEditTextVisibility = null;
        java.lang.Integer vmEditTextVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmEditTextVisibilityGetValue = 0;
        // vm and adapter are read once, so the whole pass uses one consistent pair even if a
        // setter runs meanwhile.
        SearchVm vm = mVm;
        LibrarySectionAdapter adapter = mAdapter;

        // 0x15: a new title value, a new vm or a full refresh.
        if ((dirtyFlags & 0x15L) != 0) {

                // With a null vm the LiveData stays null, the registration at slot 0 is dropped,
                // and the title binds as null.
                if (vm != null) {
                    // read vm.titleLiveData
                    vmTitleLiveData = vm.getTitleLiveData();
                }
                // Re-registers even when the object is unchanged. Passing a different LiveData
                // moves the observer, and passing null removes it.
                updateLiveDataRegistration(0, vmTitleLiveData);

                if (vmTitleLiveData != null) {
                    // read vm.titleLiveData.getValue()
                    vmTitleLiveDataGetValue = vmTitleLiveData.getValue();
                }
        }
        // 0x16: a new visibility value, a new vm or a full refresh.
        if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.editTextVisibility
                    vmEditTextVisibility = vm.getEditTextVisibility();
                }
                // Registration slot 1 is what routes changes to onChangeVmEditTextVisibility.
                updateLiveDataRegistration(1, vmEditTextVisibility);

                if (vmEditTextVisibility != null) {
                    // read vm.editTextVisibility.getValue()
                    vmEditTextVisibilityGetValue = vmEditTextVisibility.getValue();
                }
                // A missing value unboxes to 0, which is VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxVmEditTextVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEditTextVisibilityGetValue);
        }
        // Example: only the vm changed, so dirtyFlags is 0x4. 0x4 & 0x16 is 0x4, so both views get
        // the new visibility, while 0x4 & 0x18 is 0 and the adapter is not touched.
        if ((dirtyFlags & 0x16L) != 0) {

            // The same int goes to both views; the two adapter methods decide how each view reacts
            // to it.
            alvovan.kids.learning.games.util.DataBindingAdapter.setOnSearchEditVisibility(this.titleSearch, androidxDatabindingViewDataBindingSafeUnboxVmEditTextVisibilityGetValue);
            alvovan.kids.learning.games.util.DataBindingAdapter.setOnInverceTitleTextVisibility(this.titleText, androidxDatabindingViewDataBindingSafeUnboxVmEditTextVisibilityGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs for a new adapter or a full refresh; adapter is null if setAdapter was never
            // called.
            alvovan.kids.learning.games.util.DataBindingAdapter.setRecyclerAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs after the visibility update in the same pass, with the value read under the
            // 0x15 mask above.
            TextViewBindingAdapter.setText(this.titleText, vmTitleLiveDataGetValue);
        }
    }
}
