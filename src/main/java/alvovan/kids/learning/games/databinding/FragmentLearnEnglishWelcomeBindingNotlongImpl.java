/*
 * Builds a second binding for the welcome layout, with the same two views and slot numbers as
 * FragmentLearnEnglishWelcomeBindingImpl. One walk of the tree finds the root ConstraintLayout,
 * the PlayerView and the button, the base class receives the views, and a single rebind is queued.
 * No variables or observed fields exist, so a pending pass is just a set flag that executeBindings
 * clears.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.NextGameButtonWithProgress;
import com.google.android.exoplayer2.ui.PlayerView;

import alvovan.kids.learning.games.R;

/**
 * Declares no variables; it only finds the video and the button.
 */
public class FragmentLearnEnglishWelcomeBindingNotlongImpl extends FragmentLearnEnglishWelcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The private constructor casts slot 1 to PlayerView and slot 2 to
        // NextGameButtonWithProgress, so these numbers and those casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.button, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Every bit is set at construction; invalidateAll below replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentLearnEnglishWelcomeBindingNotlongImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 and one for each view below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentLearnEnglishWelcomeBindingNotlongImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
                , (NextGameButtonWithProgress) bindings[2]
                , (PlayerView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to its root so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Nothing is bound, so one bit is enough to mark a pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first pass, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Always true with nothing stored, because the layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}
