/*
 * Fills one curriculum item view from a ModelBase item and a click listener. setItem and
 * setClickListener each set a dirty bit and request a rebind. executeBindings then sets the game
 * name and the cover image, with skeleton and placeholder drawables, when the item changes. It
 * sets the image container's click listener when the listener changes. No observable fields are
 * registered, so only those setters and invalidateAll schedule a rebind.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvovan.lib.server.entities.ModelBase;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm;

/**
 * Dirty bits: 0x1 item set, 0x4 click listener set and 0x8 full invalidation.
 */
public class ItemCurriculumBindingImpl extends ItemCurriculumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is located by id, into slot 4; slots 0 to 3 come from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.image_bottom_guideline, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1L marks everything dirty until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemCurriculumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCurriculumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout) bindings[1]
        );
        this.gameName.setTag(null);
        this.mainImage.setTag(null);
        this.mainImageConteiner.setTag(null);
        // The root ConstraintLayout is held here because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both masks, 0x9 and 0xc, so the next pass rebinds the text, the
            // image and the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id not listed returns false; the other numbers match those setItem and
        // setClickListener pass to notifyPropertyChanged.
        if (6 == variableId) {
            setItem((ModelBase) variable);
        } else if (14 == variableId) {
            setVm((LibraryVm) variable);
        } else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ModelBase Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 makes the next pass reload both the name and the image while leaving the
            // listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setVm(@Nullable LibraryVm Vm) {
        this.mVm = Vm;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Example: flags 0x4 give 0x4 & 0x9 = 0 and 0x4 & 0xc = 0x4, so only the container's
            // listener is replaced and the image is not reloaded.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under the lock so bits set by a setter during this pass survive for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvovan.lib.server.entities.ModelBase item = mItem;
        java.lang.String itemCoverImage = null;
        java.lang.String itemGameName = null;
        android.graphics.drawable.Drawable skeletonDrawable = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.graphics.drawable.Drawable placeholderDrawable = null;

        if ((dirtyFlags & 0x9L) != 0) {



            // A null item leaves both name and cover null, and those nulls are still passed on to
            // the text view and setImage.
            if (item != null) {
                // read item.coverImage
                itemCoverImage = item.getCoverImage();
                // read item.gameName
                itemGameName = item.getGameName();
            }


            // Both drawables are looked up from the image view's context on each item change, then
            // handed to setImage with the cover value.
            skeletonDrawable = AppCompatResources.getDrawable(mainImage.getContext(), R.drawable.thumb_skeleton_lp);
            placeholderDrawable = AppCompatResources.getDrawable(mainImage.getContext(), R.drawable.lp_placeholder);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.gameName, itemGameName);
            alvovan.kids.learning.games.util.DataBindingAdapter.setImage(this.mainImage, itemCoverImage, skeletonDrawable, placeholderDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null listener removes any earlier click handler from the container.
            this.mainImageConteiner.setOnClickListener(clickListener);
        }
    }
}
