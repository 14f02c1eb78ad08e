/*
 * Binds the offer layout variant that has green_button_bottom_space and top_space but no
 * ctb_spacer. The constructor gathers views by id into a 15-slot array, casts them in the base
 * constructor's parameter order, stores the binding on the root and schedules a first pass. With
 * no variables or observables, the dirty state is one bit: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

public class FragmentOfferBindingSw600dpImpl extends FragmentOfferBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here differ from FragmentOfferBindingImpl, for example close_button is 8
        // rather than 7. The constructor's indexes must match this table, not the other variant's.
        sViewsWithIds.put(R.id.top_banner, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.title_spacer, 3);
        sViewsWithIds.put(R.id.bottom_banner, 4);
        sViewsWithIds.put(R.id.green_button_bottom_space, 5);
        sViewsWithIds.put(R.id.top_space, 6);
        sViewsWithIds.put(R.id.price_text_label, 7);
        sViewsWithIds.put(R.id.close_button, 8);
        sViewsWithIds.put(R.id.offer_container, 9);
        sViewsWithIds.put(R.id.offer_button, 10);
        sViewsWithIds.put(R.id.privacy_policy_view, 11);
        sViewsWithIds.put(R.id.confetti_view, 12);
        sViewsWithIds.put(R.id.spinner, 13);
        sViewsWithIds.put(R.id.video, 14);
    }

    public FragmentOfferBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentOfferBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 becomes the parent field. ctbSpacer receives null, while
        // greenButtonBottomSpace takes slot 5 and topSpace slot 6, which is the reverse of the
        // other variant.
        super(bindingComponent, root, 0
            , (com.alvovan.lib.views.DirectionalCropImage) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[12]
            , (android.view.View) null
            , (android.view.View) bindings[5]
            , (alvovan.kids.learning.games.feature.offer.view.OfferScreenButton) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (alvovan.kids.learning.games.feature.offer.view.PrivacyPolicyTermsView) bindings[11]
            , (com.alvovan.lib.views.CustomProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.alvovan.lib.views.DirectionalCropImage) bindings[1]
            , (android.view.View) bindings[6]
            , (alvovan.kids.learning.games.feature.offer.view.OfferVideoView) bindings[14]
            );
        // Clears the root's inflation tag, and setRootTag puts this binding in its place so bind
        // on the same view finds it.
        this.parent.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable or observable can change independently.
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
        // With no variables declared, any id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives a value. Clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * invalidateAll in the constructor replaces this all-ones value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
