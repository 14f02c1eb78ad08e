/*
 * Binds a side-menu link cell: the item's title is shown on the tvRows button, and a click on that
 * button passes the item's URL to the view model's linkClicked. Setters mark dirty bits and
 * request a rebind, and executeBindings applies only the parts whose bits are set. The click
 * listener is one fixed object installed on full invalidation, and the click handler reads the
 * current vm and item when the click happens.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SideMenuLinkCellBindingImpl extends SideMenuLinkCellBinding implements alvovan.kids.learning.games.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes;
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
  @NonNull
  private final android.view.View.OnClickListener mCallback12;

  public SideMenuLinkCellBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two view slots: 0 is the root ConstraintLayout and 1 is the tvRows button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings({"unchecked", "this-escape"})
  private SideMenuLinkCellBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero observable local fields: nothing here is watched, so onFieldChange has no
    // slot to handle and always returns false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvRows.setTag(null);
    setRootTag(root);
    // listeners
    mCallback12 = new alvovan.kids.learning.games.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit that installs the click listener, so the fixed callback is attached
        // on the first pass and after any later full invalidation.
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
    if (14 == variableId) {
      setVm((alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm) variable);
    }
    else if (6 == variableId) {
      setItem((alvovan.kids.learning.games.feature.ttk.sidemenu.LinkCellItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm Vm) {
    // The vm bit 0x1 is in neither mask of executeBindings, so setting vm refreshes no view; the
    // new vm is read only when the next click arrives.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public void setItem(@Nullable alvovan.kids.learning.games.feature.ttk.sidemenu.LinkCellItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm vm = mVm;
    alvovan.kids.learning.games.feature.ttk.sidemenu.LinkCellItem item = mItem;

    // Example: setItem sets 0x2. Since 0x2 & 0x6 is nonzero the title is reread and set, while 0x2
    // & 0x4 is zero, so the listener is not reinstalled.
    if ((dirtyFlags & 0x6L) != 0) {



      // A null item leaves itemTitle null, and that null is passed to setText.
      if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.tvRows.setOnClickListener(mCallback12);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRows, itemTitle);
    }
  }
  /**
   * sourceId is not checked because this binding creates only one callback. Both vm and item must
   * be non-null at click time; otherwise the click does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item != null
    boolean itemJavaLangObjectNull = false;
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // item
    alvovan.kids.learning.games.feature.ttk.sidemenu.LinkCellItem item = mItem;
    // vm
    alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm vm = mVm;


    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {




      itemJavaLangObjectNull = (item) != (null);
      if (itemJavaLangObjectNull) {


        // The URL is read from the item at click time, not taken from the last bound state.
        vm.linkClicked(item.getUrl());
      }
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
