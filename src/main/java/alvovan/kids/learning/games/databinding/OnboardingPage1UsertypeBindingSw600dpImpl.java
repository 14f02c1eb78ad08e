/*
 * Fills the user-type page handles from a second layout variant, which adds title2 and
 * title_guideline but has no user_type_container. Nine views found by id take slots 1 to 9 and the
 * root takes slot 0, and the private constructor casts them into the superclass fields. As in the
 * default variant, the only state is a dirty flag that invalidateAll sets, executeBindings clears
 * and hasPendingBindings reads.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

public class OnboardingPage1UsertypeBindingSw600dpImpl extends OnboardingPage1UsertypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot order differs from the default variant: here teacher is slot 4 and parent is slot
        // 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_guideline, 1);
        sViewsWithIds.put(R.id.title1, 2);
        sViewsWithIds.put(R.id.title2, 3);
        sViewsWithIds.put(R.id.teacher_icon, 4);
        sViewsWithIds.put(R.id.parent_icon, 5);
        sViewsWithIds.put(R.id.student_icon, 6);
        sViewsWithIds.put(R.id.therapist_icon, 7);
        sViewsWithIds.put(R.id.someone_icon, 8);
        sViewsWithIds.put(R.id.next_button, 9);
    }

    public OnboardingPage1UsertypeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Icons are passed in the parameter order parent, someone, student, teacher, therapist, which
     * here means slots 5, 8, 6, 4 and 7. Reusing the default variant's slot numbers would mix up
     * the icons without a compile error.
     */
    private OnboardingPage1UsertypeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // this layout has no user type container
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[5]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[8]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[6]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[4]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , null
            );
        this.content.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending right after construction.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // they write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and discards the value.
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
