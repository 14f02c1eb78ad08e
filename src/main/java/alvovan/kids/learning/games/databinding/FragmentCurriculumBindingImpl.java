/*
 * Concrete binding for fragment_curriculum: it finds the views once, then keeps a bit set of
 * pending changes that decides which views get refreshed. Setting the view model or the adapter,
 * or a new value in the view model's sectionName LiveData, sets a flag and asks for a rebind.
 * executeBindings later takes and clears the flags under the lock and applies only the affected
 * updates. The title text follows sectionName, the recycler view gets the adapter, and the view
 * model is handed to DataBindingAdapter.setOnScrollListener for the recycler view.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class FragmentCurriculumBindingImpl extends FragmentCurriculumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 (root container, title text,
        // recycler view) are absent because those views are found by their binding tags rather
        // than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tile_container, 3);
        sViewsWithIds.put(R.id.img1, 4);
        sViewsWithIds.put(R.id.play_button, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.menu_button, 7);
        sViewsWithIds.put(R.id.menu_button_real, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.touch_zone, 10);
        sViewsWithIds.put(R.id.spinner, 11);
    }
    /**
     * One bit per binding source, as listed in the flag mapping below; all bits are set until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentCurriculumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the three tagged views plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCurriculumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, used for the sectionName LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.alvovan.lib.views.CustomProgressBar) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask in executeBindings, so the next pass refreshes
                // everything.
                mDirtyFlags = 0x8L;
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
        // Variable ids 14 and 1 route to setVm and setAdapter; any other id returns false, so the
        // caller knows this layout has no such variable.
        if (14 == variableId) {
            setVm((alvovan.kids.learning.games.feature.curriculum.CurriculumVm) variable);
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
    public void setVm(@Nullable alvovan.kids.learning.games.feature.curriculum.CurriculumVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 selects the title text and scroll-listener updates; notifyPropertyChanged
            // lets observers of this binding see the new vm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Flag 0x4 selects only the adapter update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the sectionName LiveData registered in executeBindings; returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSectionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSectionName(androidx.lifecycle.MutableLiveData<java.lang.String> VmSectionName, int fieldId) {
        // Flag 0x1 is set only when fieldId is 0; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change made during this pass
        // sets new flags and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alvovan.kids.learning.games.feature.curriculum.CurriculumVm vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSectionName = null;
        java.lang.String vmSectionNameValue = null;
        alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter adapter = mAdapter;

        // 0xb covers flags 0x1, 0x2 and 0x8. For example, if only setAdapter was called, the flags
        // are 0x4; 0x4 & 0xb is 0, so this block and the title update are skipped, while 0x4 & 0xc
        // runs the adapter update.
        if ((dirtyFlags & 0xbL) != 0) {



                    if (vm != null) {
                        // read vm.sectionName
                        vmSectionName = vm.getSectionName();
                    }
                    // Points slot 0 at the current LiveData, so a new vm moves the observer to its
                    // own sectionName. With a null vm the slot gets null and the title is set to
                    // null.
                    updateLiveDataRegistration(0, vmSectionName);


                    if (vmSectionName != null) {
                        // read vm.sectionName.getValue()
                        vmSectionNameValue = vmSectionName.getValue();
                    }
        }
        // 0xc is the adapter flag (0x4) or a full refresh (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            alvovan.kids.learning.games.util.DataBindingAdapter.setRecyclerAdapter(this.recyclerView, adapter);
        }
        // 0xa is the vm flag (0x2) or a full refresh; a sectionName change alone does not reattach
        // the scroll listener.
        if ((dirtyFlags & 0xaL) != 0) {

            alvovan.kids.learning.games.util.DataBindingAdapter.setOnScrollListener(this.recyclerView, vm);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmSectionNameValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.sectionName
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
