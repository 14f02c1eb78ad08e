/*
 * Fills the user-type page handles from the default layout variant. Eight views found by id take
 * slots 1 to 8 and the root takes slot 0, and the private constructor casts each slot into its
 * superclass field. With no variables or observed fields, binding comes down to one dirty flag
 * that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

public class OnboardingPage1UsertypeBindingImpl extends OnboardingPage1UsertypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title1, 1);
        sViewsWithIds.put(R.id.user_type_container, 2);
        sViewsWithIds.put(R.id.parent_icon, 3);
        sViewsWithIds.put(R.id.teacher_icon, 4);
        sViewsWithIds.put(R.id.therapist_icon, 5);
        sViewsWithIds.put(R.id.student_icon, 6);
        sViewsWithIds.put(R.id.someone_icon, 7);
        sViewsWithIds.put(R.id.next_button, 8);
    }

    public OnboardingPage1UsertypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot, 8, plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The five icons share one type, so only their position matches each cast to its field.
     * parentIcon, someoneIcon, studentIcon, teacherIcon and therapistIcon take slots 3, 7, 6, 4
     * and 5. Swapping two slots would still compile but attach the wrong icon.
     */
    private OnboardingPage1UsertypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // this layout has no title2 and no title guideline
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[3]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[7]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[6]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[4]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[5]
            , (android.view.View) bindings[1]
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.content.setTag(null);
        // Registers this binding on the root view for later lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and this sets only bit 0.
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
        // Accepts any variableId without storing the value, because nothing here reads a variable.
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
            // Clearing the flag is the whole binding step; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
