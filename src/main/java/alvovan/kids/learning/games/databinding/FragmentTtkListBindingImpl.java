/*
 * Binds the ttk list fragment layout to three variables: a list view model, a side-menu view model
 * and a section adapter. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of the bits and pushes only the affected values
 * into views. The list view model's section-name LiveData is also observed through local field
 * slot 0, so a new value sets its own bit and refreshes the title without the view model being
 * replaced. The side-menu view model reaches the menu button through one reused click listener.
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
import alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter;
import alvovan.kids.learning.games.feature.ttk.list.TtkListVm;
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm;

/**
 * Dirty bits: 0x1 means the section-name LiveData changed, 0x2 vm set, 0x4 sideMenuVm set, 0x8
 * adapter set and 0x10 full invalidation. Each view update in executeBindings tests the mask of
 * the bits it depends on.
 */
public class FragmentTtkListBindingImpl extends FragmentTtkListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views located by resource id, each mapped to its slot in the bindings array that the
        // private constructor casts from. Slots 0 to 3 are absent here and are filled from the
        // layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.play_button, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.menu_button_real, 7);
        sViewsWithIds.put(R.id.placeholderhamburger, 8);
        sViewsWithIds.put(R.id.search_button, 9);
        sViewsWithIds.put(R.id.connect_button, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.dialog_container, 12);
        sViewsWithIds.put(R.id.dialog_anchor, 13);
        sViewsWithIds.put(R.id.touch_zone, 14);
        sViewsWithIds.put(R.id.spinner, 15);
        sViewsWithIds.put(R.id.nav_view, 16);
        sViewsWithIds.put(R.id.side_menu_view, 17);
    }
    @Nullable
    private OnClickListenerImpl sideMenuClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll at once narrows it to the
     * full-invalidation bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentTtkListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, covering slots 0 to 17: the tagged slots 0 to 3
        // plus the id-mapped slots up to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentTtkListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the section-name LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.view.View) bindings[13]
                , (android.widget.FrameLayout) bindings[12]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (com.google.android.material.navigation.NavigationView) bindings[16]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuView) bindings[17]
                , (com.alvovan.lib.views.CustomProgressBar) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (androidx.emoji.widget.EmojiTextView) bindings[1]
                , (android.view.View) bindings[14]
        );
        // The tags used to find these four views are cleared once they are mapped, and the root is
        // tagged so this binding can be found from it.
        this.drawerLayout.setTag(null);
        this.menuButton.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view gets values until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 falls inside every mask tested in
            // executeBindings, so all view updates run on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit not yet consumed means a bind is pending; executeBindings resets the field
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id is the same number its setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller knows this layout lacks that variable, and a value of the
        // wrong type fails the cast.
        boolean variableSet = true;
        if (14 == variableId) {
            setVm((TtkListVm) variable);
        } else if (13 == variableId) {
            setSideMenuVm((TtkSideMenuVm) variable);
        } else if (1 == variableId) {
            setAdapter((LibrarySectionAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable TtkListVm Vm) {
        // The field is written before the dirty bit is set, so the pass that sees bit 0x2 reads
        // the new vm and moves the LiveData observation to its section name.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setSideMenuVm(@Nullable TtkSideMenuVm SideMenuVm) {
        // Bit 0x4 makes the next pass rebuild only the menu-button listener.
        this.mSideMenuVm = SideMenuVm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable LibrarySectionAdapter Adapter) {
        // Bit 0x8 alone triggers only the recycler-adapter update: 0x8 & 0x13 = 0, 0x8 & 0x14 = 0,
        // 0x8 & 0x18 = 0x8.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmSectionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmSectionName(androidx.lifecycle.MutableLiveData<java.lang.String> VmSectionName, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the title dirty; returning
        // true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so a setter that runs during binding sets a fresh bit and
        // schedules another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSectionName = null;
        alvovan.kids.learning.games.feature.ttk.list.TtkListVm vm = mVm;
        java.lang.String vmSectionNameGetValue = null;
        alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm sideMenuVm = mSideMenuVm;
        alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter adapter = mAdapter;
        OnClickListenerImpl sideMenuVmSideMenuClicked = null;

        // 0x13 covers the LiveData bit, the vm bit and full invalidation, so both a new vm and a
        // new section name reread the title.
        if ((dirtyFlags & 0x13L) != 0) {


            if (vm != null) {
                // read vm.sectionName
                vmSectionName = vm.getSectionName();
            }
            // Called even when vm is null, because passing null drops the observer from the
            // previous vm's LiveData so it no longer drives this binding.
            updateLiveDataRegistration(0, vmSectionName);


            if (vmSectionName != null) {
                // read vm.sectionName.getValue()
                vmSectionNameGetValue = vmSectionName.getValue();
            }
        }
        // With sideMenuVm null the listener stays null, so the menu button is left with no click
        // handler.
        if ((dirtyFlags & 0x14L) != 0) {



            if (sideMenuVm != null) {
                // read (sideMenuVm)::sideMenuClicked
                sideMenuVmSideMenuClicked = (((sideMenuClickListener == null) ? (sideMenuClickListener = new OnClickListenerImpl()) : sideMenuClickListener).setValue(sideMenuVm));
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.menuButton.setOnClickListener(sideMenuVmSideMenuClicked);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            alvovan.kids.learning.games.util.DataBindingAdapter.setRecyclerAdapter(this.recyclerView, adapter);
        }
        // 0x12 is the vm bit or full invalidation; a section-name change alone (0x1) does not
        // reinstall the scroll listener.
        if ((dirtyFlags & 0x12L) != 0) {

            alvovan.kids.learning.games.util.DataBindingAdapter.setOnScrollListener(this.recyclerView, vm);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The title text is null when vm, its LiveData or the LiveData's current value is
            // null.
            TextViewBindingAdapter.setText(this.titleText, vmSectionNameGetValue);
        }
    }

    /**
     * Forwards clicks to the stored side-menu view model. Because setValue returns null for a null
     * model, executeBindings never attaches this listener without a target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private TtkSideMenuVm value;

        public OnClickListenerImpl setValue(TtkSideMenuVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sideMenuClicked(arg0);
        }
    }
}
