/*
 * Concrete binding for the age-and-language cell. The item's languageAbbreviation and
 * ageDescription are joined into the text of ageLangIndicator, and a click listener is attached to
 * the button in slot 2 on a full invalidate. Dirty bits are 0x1 for vm, 0x2 for item and 0x4 for
 * invalidate-all; executeBindings snapshots and clears them, then applies only the parts whose
 * bits are set. Clicks come back through mCallback5 to _internalCallbackOnClick, which reads mVm
 * at click time and calls ageLanguageClicked only when a vm has been set.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

public class SideMenuAgeLanguageCellBindingImpl extends SideMenuAgeLanguageCellBinding implements alvovan.kids.learning.games.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ageLangIndicator and the slot-2 button are located through their binding tags, so only
        // tvRows needs an id entry.
        sViewsWithIds.put(R.id.tvRows, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * A single listener instance is reused across rebinds, so reattaching it does not allocate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    private long mDirtyFlags = -1L;

    public SideMenuAgeLanguageCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, ageLangIndicator 1, the click button 2 and tvRows 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SideMenuAgeLanguageCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        // Clears the binding tags read during mapping, now that the views are held as fields.
        this.ageLangIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Id 1 is handed back as sourceId on click. The listener is created before invalidateAll
        // so the first bind has one to attach.
        mCallback5 = new alvovan.kids.learning.games.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone forces the text and the listener, because
                // executeBindings tests the masks 0x6 and 0x4.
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
        // 14 and 6 are the variable ids for vm and item, matching the notifyPropertyChanged calls
        // in the setters. Any other id returns false so the caller knows this layout lacks that
        // variable.
        if (14 == variableId) {
            setVm((alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm) variable);
        }
        else if (6 == variableId) {
            setItem((alvovan.kids.learning.games.feature.ttk.sidemenu.AgeLanguageCellItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is tested by neither mask in executeBindings, so setting a vm updates no
            // view. The click handler reads mVm directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setItem(@Nullable alvovan.kids.learning.games.feature.ttk.sidemenu.AgeLanguageCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so a new item re-renders ageLangIndicator without
            // reattaching the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter called during this pass sets
            // fresh bits that are handled on the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm vm = mVm;
        alvovan.kids.learning.games.feature.ttk.sidemenu.AgeLanguageCellItem item = mItem;
        java.lang.String ttmpResItemAgeDescriptionLanguageAbbreviation = null;
        java.lang.String ttmpResItemAgeDescription = null;
        java.lang.String ttmpResItemLanguageAbbreviation = null;

        // For example, after setItem only, the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // text is rebuilt. After construction the flags are 0x4, which also passes.
        if ((dirtyFlags & 0x6L) != 0) {



                // When item is null, both strings stay null and Java concatenation gives "null
                // null". With abbreviation "EN" and description "3-5", the result is "EN 3-5".
                if (item != null) {
                    // read item.ageDescription
                    ttmpResItemAgeDescription = item.getAgeDescription();
                    // read item.languageAbbreviation
                    ttmpResItemLanguageAbbreviation = item.getLanguageAbbreviation();
                }


                // read (item.languageAbbreviation) + (" ")
                ttmpResItemAgeDescriptionLanguageAbbreviation = (ttmpResItemLanguageAbbreviation) + (" ");


                // read ((item.languageAbbreviation) + (" ")) + (item.ageDescription)
                ttmpResItemAgeDescriptionLanguageAbbreviation = (ttmpResItemAgeDescriptionLanguageAbbreviation) + (ttmpResItemAgeDescription);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageLangIndicator, ttmpResItemAgeDescriptionLanguageAbbreviation);
        }
        // True only after invalidateAll, so the listener is attached once per full invalidate
        // rather than on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback5);
        }
    }
    /**
     * sourceId is not checked because this binding has a single callback, id 1.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm vm = mVm;



        // mVm is read at click time, so a click before setVm, or after setVm(null), does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.ageLanguageClicked();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }
}
