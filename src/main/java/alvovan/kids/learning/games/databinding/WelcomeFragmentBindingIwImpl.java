/*
 * Produces the binding for one form of the welcome layout. Its root is a ConstraintLayout
 * containing nine views with ids, four of them guidelines. The public constructor maps the views
 * into ten slots, and the private one casts and forwards them, tags the root and requests a pass.
 * No variables or observed fields exist, so each pass just clears mDirtyFlags, and that field is
 * only touched inside synchronized blocks.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import alvovan.kids.learning.games.R;

/**
 * Declares no variables; it only finds the views of the welcome screen.
 */
public class WelcomeFragmentBindingIwImpl extends WelcomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each view id its slot in the bindings array, from 1 to 9. A view id missing from
        // the layout leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 1);
        sViewsWithIds.put(R.id.center_guideline, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.cover_image, 5);
        sViewsWithIds.put(R.id.welcome_header_text, 6);
        sViewsWithIds.put(R.id.welcome_header_body, 7);
        sViewsWithIds.put(R.id.animatedone, 8);
        sViewsWithIds.put(R.id.letsgo_btn, 9);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Set to -1L so that every bit is on and the binding looks pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public WelcomeFragmentBindingIwImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 and one for each view below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WelcomeFragmentBindingIwImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's order, which sorts the ids alphabetically. So
        // bindings[8] (animatedone, a GifImageView) goes first and bindings[6]
        // (welcome_header_text, a View) goes last. A wrong view type under an id raises
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (GifImageView) bindings[8]
                , (Guideline) bindings[2]
                , (View) bindings[5]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (TextView) bindings[9]
                , (Guideline) bindings[1]
                , (AppCompatTextView) bindings[7]
                , (View) bindings[6]
        );
        // bindings[0] is the root, and it is stored only so its mapping tag can be removed.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Nothing is bound, so one bit is enough to mark a pass as pending.
            mDirtyFlags = 0x1L;
        }
        // Requested outside the lock, so the monitor guards only the flag.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the entire pass. hasPendingBindings stays false afterwards until
        // invalidateAll sets the bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
