/*
 * Binds the side-menu play-offline cell. The item's count string fills the count label, and a tap
 * on the cell's button calls the view model's playOfflineClicked. Setting vm or item marks a dirty
 * bit and requests a rebind. executeBindings then applies the count and, on full invalidation, the
 * fixed click listener. The button is held privately as mboundView2, while the image and text view
 * are only looked up by id.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import alvovan.kids.learning.games.R;

public class SideMenuPlayOfflineCellBindingImpl extends SideMenuPlayOfflineCellBinding implements alvovan.kids.learning.games.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These two views have ids but no bound expressions; 3 and 4 are their slots in the bindings
    // array, after slots 0 to 2 for the root, count label and button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.download_image, 3);
    sViewsWithIds.put(R.id.tvRows, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.Button mboundView2;
  // listeners
  @NonNull
  private final android.view.View.OnClickListener mCallback4;

  public SideMenuPlayOfflineCellBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the root, 1 the count label, 2 the button, 3 the image and 4 the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings({"unchecked", "this-escape"})
  private SideMenuPlayOfflineCellBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Tags are cleared only on the views that carry bound expressions; downloadImage and tvRows
    // are reached by id alone.
    this.downloadCountLabel.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.Button) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new alvovan.kids.learning.games.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone installs the listener; it is also inside mask 0x6, so the count is refreshed
        // as well.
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
      setItem((alvovan.kids.learning.games.feature.ttk.sidemenu.PlayOfflineCellItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm Vm) {
    // The vm bit 0x1 is in no mask, so a new vm updates no view; it is read only when the button
    // is clicked.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public void setItem(@Nullable alvovan.kids.learning.games.feature.ttk.sidemenu.PlayOfflineCellItem Item) {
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
    alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm vm = mVm;
    java.lang.String itemCount = null;
    alvovan.kids.learning.games.feature.ttk.sidemenu.PlayOfflineCellItem item = mItem;

    // Example: after invalidateAll the dirty value is 0x4, and both 0x4 & 0x6 and 0x4 & 0x4 are
    // nonzero, so the count and the listener are set. After setItem only 0x2 is set, so the count
    // is refreshed and the listener is left alone.
    if ((dirtyFlags & 0x6L) != 0) {



      // A null item passes a null count to setText.
      if (item != null) {
        // read item.count
        itemCount = item.getCount();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadCountLabel, itemCount);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView2.setOnClickListener(mCallback4);
    }
  }
  /**
   * Only vm matters here: the item is never read, and a null vm makes the click do nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // vm
    alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


      vm.playOfflineClicked();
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
