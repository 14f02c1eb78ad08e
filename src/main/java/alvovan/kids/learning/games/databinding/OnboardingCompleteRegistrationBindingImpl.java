/*
 * Gives typed access to the views of a layout that has back and done buttons, a name field, a
 * year-of-birth field, a header, an image, a progress bar and guidelines. A static table gives
 * each view id a slot in the array that mapBindings fills from the inflated tree. The private
 * constructor then casts those slots into the superclass fields. The layout binds no variables, so
 * its only state is one dirty flag: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

public class OnboardingCompleteRegistrationBindingImpl extends OnboardingCompleteRegistrationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 12, and slot 0 holds the root, so 13 entries are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title_guideline, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.usertype_image, 6);
        sViewsWithIds.put(R.id.text_section, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.year_of_birth, 9);
        sViewsWithIds.put(R.id.done_button, 10);
        sViewsWithIds.put(R.id.bottom_guideline, 11);
        sViewsWithIds.put(R.id.market_progress_bar, 12);
    }

    public OnboardingCompleteRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OnboardingCompleteRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, back is
        // slot 3 but comes first, and the root (slot 0) comes third. The 0 means no observable
        // fields are tracked, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.alvovan.lib.views.CustomProgressBar) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (alvovan.kids.learning.games.feature.onboarding.view.onboarding.screen.OnboardingProfileView) bindings[6]
            , (alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText) bindings[9]
            );
        // Clears the tag that mapBindings used to find the root, now that the array is built.
        this.content.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports success for any variableId and ignores the value, since nothing in this layout
        // reads a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
