/*
 * Binds the delete-game dialog: the root and four text views are mapped into slots, one AlbumStore
 * item is held, and the description shows a formatted string built from the item's game name.
 * setItem and invalidateAll set bits in a lock-guarded dirty mask and schedule a rebind.
 * executeBindings then snapshots and clears the mask, and rewrites the text if either bit was set.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvovan.lib.server.entities.AlbumStore;

import alvovan.kids.learning.games.R;

public class DialogDeleteGameBindingImpl extends DialogDeleteGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent from this table, so mapping finds that view through its layout tag,
        // which the constructor later clears.
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: item changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public DialogDeleteGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogDeleteGameBindingImpl(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.descriptionText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With no item set, the format call still runs, with a null name argument.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask instead of OR-ing into it; 0x2 alone still passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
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
        // Only id 6 is taken and cast to AlbumStore, so a value of another type throws
        // ClassCastException; other ids return false and store nothing.
        if (6 == variableId) {
            setItem((AlbumStore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AlbumStore Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Snapshot and reset happen in one locked step, so a setItem that arrives during the
            // pass leaves a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlbumStore item = mItem;
        java.lang.String androidLanguageAlbumStoreGameNameDescriptionText = null;

        // Example: construction leaves 0x2 and setItem adds 0x1; 0x3 & 0x3 is nonzero, so the name
        // is read and formatted once in the next pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.gameName
                    androidLanguageAlbumStoreGameNameDescriptionText = item.getGameName();
                }


                // read @string/delete_game
                androidLanguageAlbumStoreGameNameDescriptionText = String.format(descriptionText.getResources().getString(R.string.delete_game), androidLanguageAlbumStoreGameNameDescriptionText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, androidLanguageAlbumStoreGameNameDescriptionText);
        }
    }
}
