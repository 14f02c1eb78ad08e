/*
 * Binds one library item row. The views found by mapBindings are passed to the superclass, and the
 * setters store the item, two view models and a click listener, each setting a bit in mDirtyFlags
 * and requesting a rebind. executeBindings later copies and clears those bits under the object
 * lock, then updates only the views whose bit groups are set. Two LiveData values are observed in
 * slots 0 and 1: the item's download progress and the edit-mode flag. Their changes arrive through
 * onFieldChange and set bits 0x1 and 0x2, while taps on the delete button come back through
 * _internalCallbackOnClick, which forwards the current item to the LibraryVm.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

/**
 * Implements the callback Listener so that the single OnClickListener built in the constructor can
 * route delete taps back into this object.
 */
public class ItemModelBaseSimpleBindingImpl extends ItemModelBaseSimpleBinding implements alvovan.kids.learning.games.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression get fixed slots 6 to 10 in the 11-entry array
        // that mapBindings fills; slots 0 to 5 hold the root and the views that receive data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tint_image, 6);
        sViewsWithIds.put(R.id.image_bottom_guideline, 7);
        sViewsWithIds.put(R.id.download_top_barrier, 8);
        sViewsWithIds.put(R.id.download_anim, 9);
        sViewsWithIds.put(R.id.item_progress_bar, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemModelBaseSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an 11-slot array, and the private constructor
        // casts its entries into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemModelBaseSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields, matching the two LiveData slots that
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[4]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        // Once the views are mapped, their tags are cleared, and setRootTag then ties root back to
        // this binding.
        this.deleteButton.setTag(null);
        this.gameAuthor.setTag(null);
        this.gameName.setTag(null);
        this.mainImage.setTag(null);
        this.mainImageConteiner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new alvovan.kids.learning.games.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x800, so the first
        // executeBindings runs every block, including the one-time delete button setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2048 is 0x800, a bit that every mask in executeBindings includes, so a full
                // rebind refreshes all views.
                mDirtyFlags = 2048L;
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
        if (5 == variableId) {
            setGlobalPosition((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setItem((com.alvovan.lib.server.entities.ModelBase) variable);
        }
        else if (9 == variableId) {
            setPosition((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setRelativeGlobalPosition((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setSectionId((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setVm((alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm) variable);
        }
        else if (3 == variableId) {
            setDownloadVm((alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm) variable);
        }
        else if (12 == variableId) {
            setSectionName((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGlobalPosition(@Nullable java.lang.Integer GlobalPosition) {
        // The value is only stored, with no dirty bit or rebind, because executeBindings never
        // reads it; the same holds for position, relativeGlobalPosition, sectionId and
        // sectionName.
        this.mGlobalPosition = GlobalPosition;
    }
    @Override
    public void setItem(@Nullable com.alvovan.lib.server.entities.ModelBase Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is part of masks 0x909 and 0x808, so a new item refreshes its download progress
            // as well as its texts and cover image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.String Position) {
        this.mPosition = Position;
    }
    @Override
    public void setRelativeGlobalPosition(@Nullable java.lang.String RelativeGlobalPosition) {
        this.mRelativeGlobalPosition = RelativeGlobalPosition;
    }
    @Override
    public void setSectionId(@Nullable java.lang.String SectionId) {
        this.mSectionId = SectionId;
    }
    @Override
    public void setVm(@Nullable alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 is part of 0x882, so a new LibraryVm re-reads its edit-mode LiveData and resets
            // the delete button's visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setDownloadVm(@Nullable alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm DownloadVm) {
        this.mDownloadVm = DownloadVm;
        synchronized(this) {
            // 0x100 is part of 0x909 only, which fetches the progress LiveData again for the
            // current item.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSectionName(@Nullable java.lang.String SectionName) {
        this.mSectionName = SectionName;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x400 appears only in mask 0xc00, which rebinds the image container's click
            // listener.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadVmGetDownloadProgressLiveDataItem((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmEditModeState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadVmGetDownloadProgressLiveDataItem(androidx.lifecycle.MutableLiveData<java.lang.Integer> DownloadVmGetDownloadProgressLiveDataItem, int fieldId) {
        // Only fieldId 0 counts as a change. The true result lets the caller schedule a rebind for
        // bit 0x1, which is in mask 0x909.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditModeState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEditModeState, int fieldId) {
        // As with slot 0, only fieldId 0 marks bit 0x2, which sits in mask 0x882 and so refreshes
        // the delete button visibility.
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
        // Copying and zeroing mDirtyFlags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvovan.lib.server.entities.ModelBase item = mItem;
        java.lang.String itemGetAuthorFullName = null;
        java.lang.String itemCoverImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> downloadVmGetDownloadProgressLiveDataItem = null;
        alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm vm = mVm;
        java.lang.String itemGetGameName = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEditModeState = null;
        boolean vmEditModeState1Boolean0 = false;
        int item1660AutoSrcDownloadVmGetDownloadProgressLiveDataItem0 = 0;
        alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm downloadVm = mDownloadVm;

        // 0x98b is the union of the three value-reading masks below, so only setting the click
        // listener (bit 0x400) skips all reads.
        if ((dirtyFlags & 0x98bL) != 0) {


            if ((dirtyFlags & 0x909L) != 0) {

                    if (downloadVm != null) {
                        // read downloadVm.getDownloadProgressLiveData(item)
                        downloadVmGetDownloadProgressLiveDataItem = downloadVm.getDownloadProgressLiveData(item);
                    }
                    // Re-registers slot 0 on every pass so the binding follows the LiveData for
                    // the current item. When downloadVm is null the LiveData is null and safeUnbox
                    // yields a progress of 0.
                    updateLiveDataRegistration(0, downloadVmGetDownloadProgressLiveDataItem);


                    // read downloadVm.getDownloadProgressLiveData(item).getValue()
                    item1660AutoSrcDownloadVmGetDownloadProgressLiveDataItem0 = androidx.databinding.ViewDataBinding.safeUnbox(downloadVmGetDownloadProgressLiveDataItem != null ? downloadVmGetDownloadProgressLiveDataItem.getValue() : null);
            }
            if ((dirtyFlags & 0x808L) != 0) {

                    // When item is null the three strings stay null, and the text views and cover
                    // image receive null.
                    if (item != null) {
                        // read item.getCoverImage()
                        itemCoverImage = item.getCoverImage();
                        // read item.getGameName()
                        itemGetGameName = item.getGameName();
                        // read item.getAuthorFullName()
                        itemGetAuthorFullName = item.getAuthorFullName();
                    }
            }
            if ((dirtyFlags & 0x882L) != 0) {

                    if (vm != null) {
                        // read vm.getEditModeState()
                        vmEditModeState = vm.getEditModeState();
                    }
                    // Re-registers slot 1 for the current LibraryVm's edit-mode LiveData. A null
                    // vm or a null value unboxes to false.
                    updateLiveDataRegistration(1, vmEditModeState);


                    // read vm.getEditModeState().getValue()
                    vmEditModeState1Boolean0 = androidx.databinding.ViewDataBinding.safeUnbox(vmEditModeState != null ? vmEditModeState.getValue() : null);
            }
        }
        // Only invalidateAll sets 0x800, so the tint and click callback are applied on a full
        // rebind such as the first one, not on ordinary setter changes.
        if ((dirtyFlags & 0x800L) != 0) {

            alvovan.kids.learning.games.util.DataBindingAdapter.setCompatBackgroundTint(this.deleteButton, R.color.realRed);
            this.deleteButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            alvovan.kids.learning.games.util.DataBindingAdapter.setEditModeVisibility(this.deleteButton, vmEditModeState1Boolean0);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameAuthor, itemGetAuthorFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemGetGameName);
            alvovan.kids.learning.games.util.DataBindingAdapter.setImage(this.mainImage, itemCoverImage, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        // 0xc00 combines setClickListener's 0x400 with the full-rebind bit, so a null listener is
        // also applied.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mainImageConteiner.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x909L) != 0) {

            // The progress value is handed to the root layout, not to itemProgressBar; for
            // example, a null LiveData value arrives here as 0.
            alvovan.kids.learning.games.util.DataBindingAdapter.setDownloadProgress(this.mboundView0, item1660AutoSrcDownloadVmGetDownloadProgressLiveDataItem0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm vm = mVm;
        // item
        com.alvovan.lib.server.entities.ModelBase item = mItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not checked, so every click routed here counts as a delete. A null vm drops
        // the tap, while a null item is passed on as is.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.deleteClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
