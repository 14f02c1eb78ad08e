/*
 * Binds a side-menu header layout to three variables. A view model's profilePicture LiveData feeds
 * a custom profile view, a header item's title fills the header button, and a click listener is
 * attached to that button. Each setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose masks overlap them. The LiveData is watched through local field slot 0, so a change to its
 * value also sets a bit without any setter call.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SideMenuHeaderBindingImpl extends SideMenuHeaderBinding  {

    /**
     * Both are null: the layout has no included layouts and no views kept only by id, so every
     * slot in the bindings array is a bound view.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SideMenuHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of view slots: index 0 is the root ConstraintLayout, 1 is the
        // profile view and 2 is the header button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SideMenuHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the one used for
        // vm.profilePicture in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (alvovan.kids.learning.games.feature.onboarding.view.onboarding.screen.OnboardingProfileView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profilePicture.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial dirty value with 0x10, so the first executeBindings
        // refreshes every view through the shared invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x13, 0x14 and 0x18), so this one
                // bit forces all three view updates.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including one set only by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; 14, 6 and 8 are the same ids the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (14 == variableId) {
            setVm((alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm) variable);
        }
        else if (6 == variableId) {
            setItem((alvovan.kids.learning.games.feature.ttk.sidemenu.SideMenuHeader) variable);
        }
        else if (8 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new vm changes where profilePicture comes from, so this bit is in mask 0x13, which
            // re-reads and re-registers the LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setItem(@Nullable alvovan.kids.learning.games.feature.ttk.sidemenu.SideMenuHeader Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmProfilePicture((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks a change of the LiveData value itself; returning true reports that a rebind
     * is needed, and any other field id is ignored.
     */
    private boolean onChangeVmProfilePicture(androidx.lifecycle.MutableLiveData<java.lang.String> VmProfilePicture, int fieldId) {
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
        synchronized(this) {
            // Taking a snapshot and resetting under the lock means setter calls made while the
            // views update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm vm = mVm;
        alvovan.kids.learning.games.feature.ttk.sidemenu.SideMenuHeader item = mItem;
        android.view.View.OnClickListener listener = mListener;
        java.lang.String vmProfilePictureGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmProfilePicture = null;
        java.lang.String itemTitle = null;

        // Example: setVm sets only 0x2. Since 0x2 & 0x13 is nonzero the picture is reread, while
        // 0x2 & 0x14 and 0x2 & 0x18 are zero, so the title and listener stay as they are.
        if ((dirtyFlags & 0x13L) != 0) {



                    if (vm != null) {
                        // read vm.profilePicture
                        vmProfilePicture = vm.getProfilePicture();
                    }
                // This runs even when vm is null, so slot 0 moves to the current LiveData, or to
                // none when vm or its getter gave null.
                updateLiveDataRegistration(0, vmProfilePicture);


                    if (vmProfilePicture != null) {
                        // read vm.profilePicture.getValue()
                        vmProfilePictureGetValue = vmProfilePicture.getValue();
                    }
        }
        // A null item leaves itemTitle null, and that null is what setText receives.
        if ((dirtyFlags & 0x14L) != 0) {



                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A null vm, LiveData or LiveData value still reaches the adapter, as null.
            alvovan.kids.learning.games.util.DataBindingAdapter.setProfilePicture(this.profilePicture, vmProfilePictureGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null listener is passed on unchanged.
            this.tvHeader.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.profilePicture
        flag 1 (0x2L): vm
        flag 2 (0x4L): item
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
