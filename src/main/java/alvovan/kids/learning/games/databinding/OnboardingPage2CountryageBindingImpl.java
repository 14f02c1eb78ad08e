/*
 * Fills the handles of the page that holds the age-and-language view and the nickname field. Nine
 * views found by id take slots 1 to 9 and the root takes slot 0, and the private constructor casts
 * them into the superclass fields. Nothing is bound from variables or observables, so the only
 * state is a dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

public class OnboardingPage2CountryageBindingImpl extends OnboardingPage2CountryageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.title_guideline, 3);
        sViewsWithIds.put(R.id.button_bottom_guideline, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.age_language_view, 6);
        sViewsWithIds.put(R.id.nickname, 7);
        sViewsWithIds.put(R.id.next_button, 8);
        sViewsWithIds.put(R.id.market_progress_bar, 9);
    }

    public OnboardingPage2CountryageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OnboardingPage2CountryageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, which is alphabetical by name, so the slots
        // appear as 6, 4, 0, 2, 9, 8, 7, 1, 5, 3. The four guidelines (slots 4, 2, 1, 3) share a
        // type, so a misplaced slot among them would compile and bind the wrong guideline.
        super(bindingComponent, root, 0
            , (com.alvovan.lib.fragments.AgeLanguageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.alvovan.lib.views.CustomProgressBar) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        // Clears the root's tag once mapBindings has used it.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, so hasPendingBindings reports true until executeBindings runs.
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
        // Returns true for every variableId and drops the value.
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
