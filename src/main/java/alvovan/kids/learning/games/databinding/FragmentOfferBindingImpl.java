/*
 * Binds the offer layout variant that has ctb_spacer but neither green_button_bottom_space nor
 * top_space. The constructor collects the views into a bindings array by id, casts each slot to
 * the type the base constructor expects, stores this binding on the root and schedules a first
 * pass. The layout declares no variables and no observables, so the dirty-flag cycle tracks a
 * single bit. invalidateAll sets that bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

public class FragmentOfferBindingImpl extends FragmentOfferBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root. mapBindings puts each view
        // carrying one of these ids into its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_banner, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.title_spacer, 3);
        sViewsWithIds.put(R.id.bottom_banner, 4);
        sViewsWithIds.put(R.id.ctb_spacer, 5);
        sViewsWithIds.put(R.id.price_text_label, 6);
        sViewsWithIds.put(R.id.close_button, 7);
        sViewsWithIds.put(R.id.offer_container, 8);
        sViewsWithIds.put(R.id.offer_button, 9);
        sViewsWithIds.put(R.id.privacy_policy_view, 10);
        sViewsWithIds.put(R.id.confetti_view, 11);
        sViewsWithIds.put(R.id.spinner, 12);
        sViewsWithIds.put(R.id.video, 13);
    }

    public FragmentOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 14 covers the root at slot 0 plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 becomes the parent field. The other slots follow the base parameter
        // order, so bottomBanner takes slot 4 and closeButton slot 7. greenButtonBottomSpace and
        // topSpace receive null because this variant maps no such ids.
        super(bindingComponent, root, 0
            , (com.alvovan.lib.views.DirectionalCropImage) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[11]
            , (android.view.View) bindings[5]
            , (android.view.View) null
            , (alvovan.kids.learning.games.feature.offer.view.OfferScreenButton) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (alvovan.kids.learning.games.feature.offer.view.PrivacyPolicyTermsView) bindings[10]
            , (com.alvovan.lib.views.CustomProgressBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.alvovan.lib.views.DirectionalCropImage) bindings[1]
            , (android.view.View) null
            , (alvovan.kids.learning.games.feature.offer.view.OfferVideoView) bindings[13]
            );
        // Clears the tag the inflated root carried. setRootTag then stores this binding on the
        // root, so a later bind on the same view returns this instance.
        this.parent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass before any caller gets the
        // instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it stands for a full refresh.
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
        // No variables exist here, so the id and value are ignored and the method reports true for
        // any input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views. Clearing the flag is the whole pass, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is lowered to 0x1 by invalidateAll inside the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
