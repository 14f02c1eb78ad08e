/*
 * Binds one library entry to a list item's views. It holds seven bound variables and two observed
 * LiveData values: an item, two view models and four position or section values. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind, and LiveData changes set
 * their own bits through onFieldChange. executeBindings takes and clears those bits under the
 * object lock and rewrites only the views whose inputs changed. Clicks on the image container and
 * the delete button come back through _internalCallbackOnClick, which forwards them to the library
 * view model.
 */
package alvovan.kids.learning.games.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.generated.callback.OnClickListener;

public class ItemModelBaseWithMetaBindingImpl extends ItemModelBaseWithMetaBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, guarded by synchronized(this) in each method that touches it. 0x1
     * is the download progress value and 0x2 the edit mode value. 0x4 through 0x100 are one bit
     * per setter, in the order globalPosition, item, position, sectionId, vm, downloadVm,
     * sectionName. 0x200 requests a full rebind, and zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * Created once in the constructor; source id 1 (mCallback2) serves the main image container
     * and source id 2 (mCallback3) the delete button.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    static {
        sIncludes = null;

        // Views without binding expressions are found by resource id and placed at indices 10 to
        // 15 of the bindings array, while indices 0 to 9 hold the bound views located through
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacerBeforeThumbnail, 10);
        sViewsWithIds.put(R.id.scrollContainer, 11);
        sViewsWithIds.put(R.id.download_container, 12);
        sViewsWithIds.put(R.id.download_anim, 13);
        sViewsWithIds.put(R.id.item_progress_bar, 14);
        sViewsWithIds.put(R.id.image_bottom_guideline, 15);
    }

    public ItemModelBaseWithMetaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 sizes the array for indices 0 through 15, so it has to grow together with
        // either set of views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemModelBaseWithMetaBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // The 2 is the number of observable slots, matching the LiveData registrations 0 and 1 in
        // executeBindings; each cast fixes which array index feeds which view field of the base
        // class.
        super(bindingComponent, root, 2
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[5]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[3]
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[9]
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (android.widget.ProgressBar) bindings[14]
                , (android.widget.ImageView) bindings[8]
                , (com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout) bindings[7]
                , (android.widget.ScrollView) bindings[11]
                , (android.view.View) bindings[10]
        );
        this.additionalInfo.setTag(null);
        this.authorAvatar.setTag(null);
        this.authorName.setTag(null);
        this.categories.setTag(null);
        this.container.setTag(null);
        this.deleteButton.setTag(null);
        this.description.setTag(null);
        this.gameName.setTag(null);
        this.mainImage.setTag(null);
        this.mainImageConteiner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new alvovan.kids.learning.games.generated.callback.OnClickListener(this, 1);
        mCallback3 = new alvovan.kids.learning.games.generated.callback.OnClickListener(this, 2);
        // Runs last, after the listeners exist, because the first pass it schedules is the one
        // that attaches mCallback2 and mCallback3 and applies the delete button tint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone triggers a full pass because every mask tested in executeBindings
                // (0x289, 0x208, 0x242 and 0x200) contains it.
                mDirtyFlags = 0x200L;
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

    /**
     * Routes a variable id to its typed setter: 5 globalPosition, 6 item, 9 position, 11
     * sectionId, 14 vm, 3 downloadVm, 12 sectionName. Any other id returns false and changes
     * nothing, and a value of the wrong type throws ClassCastException at the cast.
     */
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its field, sets its bit under the lock, notifies with the same id
     * setVariable uses, then requests a rebind. For example, setItem sets 0x8, which matches masks
     * 0x289 and 0x208 but not 0x242. So text, images and download progress refresh, while the
     * delete button's visibility is left alone.
     */
    @Override
    public void setGlobalPosition(@Nullable java.lang.Integer GlobalPosition) {
        this.mGlobalPosition = GlobalPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.alvovan.lib.server.entities.ModelBase Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.String Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSectionId(@Nullable java.lang.String SectionId) {
        this.mSectionId = SectionId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setDownloadVm(@Nullable alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm DownloadVm) {
        this.mDownloadVm = DownloadVm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSectionName(@Nullable java.lang.String SectionName) {
        this.mSectionName = SectionName;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Dispatches LiveData changes by slot: 0 is the download progress registered in
     * executeBindings and 1 is the edit mode state. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadVmGetDownloadProgressLiveDataItem((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmEditModeState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadVmGetDownloadProgressLiveDataItem(androidx.lifecycle.MutableLiveData<java.lang.Integer> DownloadVmGetDownloadProgressLiveDataItem, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1; returning true reports that
        // the change needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditModeState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEditModeState, int fieldId) {
        // Sets bit 0x2, which only the 0x242 branches test.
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
        // Copies and zeroes the flags in one locked step, so a setter or LiveData change that
        // lands during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer globalPosition = mGlobalPosition;
        com.alvovan.lib.server.entities.ModelBase item = mItem;
        java.lang.String position = mPosition;
        java.lang.String sectionId = mSectionId;
        alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm vm = mVm;
        alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm downloadVm = mDownloadVm;
        java.lang.String sectionName = mSectionName;

        java.lang.String itemCoverImage = null;
        java.lang.String itemAuthorAvatar = null;
        java.lang.String itemDescriptionTrim = null;
        int downloadVmGetDownloadProgressLiveDataItemGetValueInt0 = 0;
        java.lang.String itemGameName = null;
        java.lang.String itemAuthorFullName = null;
        boolean vmEditModeStateGetValueBoolean = false;

        // 0x289 covers full rebind, downloadVm, item and the progress value; the item is included
        // because the progress LiveData is looked up per item.
        if ((dirtyFlags & 0x289L) != 0) {

            // Item fields are read only when the item or a full rebind is pending; with a null
            // item they all stay null and the trim is skipped.
            if ((dirtyFlags & 0x208L) != 0) {
                java.lang.String itemDescription = null;

                if (item != null) {
                    // read item.getCoverImage()
                    itemCoverImage = item.getCoverImage();
                    // read item.getAuthorAvatar()
                    itemAuthorAvatar = item.getAuthorAvatar();
                    // read item.getDescription()
                    itemDescription = item.getDescription();
                    // read item.getGameName()
                    itemGameName = item.getGameName();
                    // read item.getAuthorFullName()
                    itemAuthorFullName = item.getAuthorFullName();
                }

                if (itemDescription != null) {
                    // read item.getDescription().trim()
                    itemDescriptionTrim = itemDescription.trim();
                }
            }

            androidx.lifecycle.MutableLiveData<java.lang.Integer> downloadVmGetDownloadProgressLiveDataItem = null;
            java.lang.Integer downloadVmGetDownloadProgressLiveDataItemGetValue = null;

                // With downloadVm null, slot 0 is given null, so no progress is observed and the
                // value below becomes 0.
                if (downloadVm != null) {
                    // read downloadVm.getDownloadProgressLiveData(item)
                    downloadVmGetDownloadProgressLiveDataItem = downloadVm.getDownloadProgressLiveData(item);
                }
            // Re-registers slot 0 on each pass through this branch, so a new item or view model
            // moves observation to its own progress LiveData.
            updateLiveDataRegistration(0, downloadVmGetDownloadProgressLiveDataItem);


                if (downloadVmGetDownloadProgressLiveDataItem != null) {
                    // read downloadVm.getDownloadProgressLiveData(item).getValue()
                    downloadVmGetDownloadProgressLiveDataItemGetValue = downloadVmGetDownloadProgressLiveDataItem.getValue();
                }
            // read safeUnbox(downloadVm.getDownloadProgressLiveData(item).getValue())
            downloadVmGetDownloadProgressLiveDataItemGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(downloadVmGetDownloadProgressLiveDataItemGetValue);
        }
        // 0x242 covers full rebind, vm and the edit mode value. A change of the edit mode LiveData
        // sets only 0x2, so only this branch and the visibility update below run.
        if ((dirtyFlags & 0x242L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEditModeState = null;
            java.lang.Boolean vmEditModeStateGetValue = null;

                if (vm != null) {
                    // read vm.getEditModeState()
                    vmEditModeState = vm.getEditModeState();
                }
            updateLiveDataRegistration(1, vmEditModeState);


                if (vmEditModeState != null) {
                    // read vm.getEditModeState().getValue()
                    vmEditModeStateGetValue = vmEditModeState.getValue();
                }
            // read safeUnbox(vm.getEditModeState().getValue())
            vmEditModeStateGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEditModeStateGetValue);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            alvovan.kids.learning.games.util.DataBindingAdapter.setAdditionalInfo(this.additionalInfo, item);
            alvovan.kids.learning.games.util.DataBindingAdapter.setImage(this.authorAvatar, itemAuthorAvatar, (Drawable) null, (Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, itemAuthorFullName);
            alvovan.kids.learning.games.util.DataBindingAdapter.setCategories(this.categories, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescriptionTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemGameName);
            alvovan.kids.learning.games.util.DataBindingAdapter.setImage(this.mainImage, itemCoverImage, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x289L) != 0) {
            alvovan.kids.learning.games.util.DataBindingAdapter.setDownloadProgress(this.container, downloadVmGetDownloadProgressLiveDataItemGetValueInt0);
        }
        // Tint and listeners depend on no variable, so they are applied only on full rebinds such
        // as the first pass after construction.
        if ((dirtyFlags & 0x200L) != 0) {
            alvovan.kids.learning.games.util.DataBindingAdapter.setCompatBackgroundTint(this.deleteButton, R.color.realRed);
            this.deleteButton.setOnClickListener(mCallback3);
            this.mainImageConteiner.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            alvovan.kids.learning.games.util.DataBindingAdapter.setEditModeVisibility(this.deleteButton, vmEditModeStateGetValueBoolean);
        }
    }

    /**
     * Reads the fields at click time rather than at bind time, and does nothing while vm is null.
     * Source 1 passes the item with its section and position data to itemClick, and source 2
     * passes only the item to deleteClicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean vmJavaLangObjectNull = false;
                java.lang.Integer globalPosition = mGlobalPosition;
                alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm vm = mVm;
                com.alvovan.lib.server.entities.ModelBase item = mItem;
                java.lang.String position = mPosition;
                java.lang.String sectionName = mSectionName;
                java.lang.String sectionId = mSectionId;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.itemClick(item, sectionId, position, globalPosition, sectionName);
                }
                break;
            }
            case 2: {
                boolean vmJavaLangObjectNull = false;
                alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm vm = mVm;
                com.alvovan.lib.server.entities.ModelBase item = mItem;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.deleteClicked(item);
                }
                break;
            }
        }
    }
}
