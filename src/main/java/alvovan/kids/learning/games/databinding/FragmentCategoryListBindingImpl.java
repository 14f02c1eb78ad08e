/*
 * Concrete binding for fragment_category_list that wires two of its three variables into views.
 * mapBindings fills seventeen slots: slots 0 to 2 hold the drawer root, menuButton and
 * recyclerView, and slots 3 to 16 come from the id table. Setters store a variable, set its dirty
 * bit and request a rebind. executeBindings later snapshots and clears those bits, sets the menu
 * button's click listener from the side-menu view model, and passes the adapter to the
 * RecyclerView through DataBindingAdapter. The vm variable is stored but no binding reads it.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.util.DataBindingAdapter;

public class FragmentCategoryListBindingImpl extends FragmentCategoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 0, 1 and 2 have no entries here; mapBindings fills them with the root, menuButton
        // and recyclerView, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.play_button, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.menu_button_real, 7);
        sViewsWithIds.put(R.id.placeholderhamburger, 8);
        sViewsWithIds.put(R.id.search_button, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.dialog_container, 11);
        sViewsWithIds.put(R.id.dialog_anchor, 12);
        sViewsWithIds.put(R.id.touch_zone, 13);
        sViewsWithIds.put(R.id.spinner, 14);
        sViewsWithIds.put(R.id.nav_view, 15);
        sViewsWithIds.put(R.id.side_menu_view, 16);
    }
    /**
     * A single listener instance is created lazily and reused on every bind pass; only its target
     * view model changes.
     */
    private OnClickListenerImpl mSideMenuVmSideMenuClickedAndroidViewViewOnClickListener;

    public FragmentCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.google.android.material.navigation.NavigationView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuView) bindings[16]
            , (com.alvovan.lib.views.CustomProgressBar) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[13]
            );
        // Clears the tags these views carried for mapping, and setRootTag then stores this binding
        // on the root.
        this.drawerLayout.setTag(null);
        this.menuButton.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidateAll bit, and both masks in executeBindings include it, so a
                // full pass rebinds the click listener and the adapter.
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
        // 13: sideMenuVm, 14: vm, 1: adapter
        if (13 == variableId) {
            setSideMenuVm((alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm) variable);
        }
        else if (14 == variableId) {
            setVm((alvovan.kids.learning.games.feature.category.CategoryListVm) variable);
        }
        else if (1 == variableId) {
            setAdapter((alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter) variable);
        }
        else {
            // Any other id is reported as false, so the caller knows it is not a variable of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSideMenuVm(@Nullable alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm SideMenuVm) {
        this.mSideMenuVm = SideMenuVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
     * never reads mVm.
     */
    public void setVm(@Nullable alvovan.kids.learning.games.feature.category.CategoryListVm Vm) {
        this.mVm = Vm;
    }
    public void setAdapter(@Nullable alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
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
            // Copying and zeroing under the lock means a setter that runs during the pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm sideMenuVm = mSideMenuVm;
        alvovan.kids.learning.games.feature.ttk.list.LibrarySectionAdapter adapter = mAdapter;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // 0x9 is the sideMenuVm bit plus invalidateAll; when sideMenuVm is null, the listener
        // stays null.
        if ((dirtyFlags & 0x9L) != 0) {
                    if (sideMenuVm != null) {
                        // read sideMenuVm::sideMenuClicked(android.view.View)
                        androidViewViewOnClickListener = (((mSideMenuVmSideMenuClickedAndroidViewViewOnClickListener == null) ? (mSideMenuVmSideMenuClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSideMenuVmSideMenuClickedAndroidViewViewOnClickListener).setValue(sideMenuVm));
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null listener here removes any earlier click listener from menuButton.
            this.menuButton.setOnClickListener(androidViewViewOnClickListener);
        }
        // 0xc is the adapter bit plus invalidateAll. Example: after only setAdapter, dirtyFlags is
        // 0x4; 0x4 & 0x9 is 0, so the listener is left alone, while 0x4 & 0xc is 4, so the adapter
        // is rebound.
        if ((dirtyFlags & 0xcL) != 0) {
            DataBindingAdapter.setRecyclerAdapter(this.recyclerView, adapter);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm value;
        public OnClickListenerImpl setValue(alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener instead of
            // one whose onClick has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the view model last given to setValue.
            this.value.sideMenuClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sideMenuVm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
