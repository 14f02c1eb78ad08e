/*
 * Finds the fourteen views of the right-to-left, sw600dp version of onboarding_page3_loginchooser
 * and hands them to the shared base class. mapBindings fills a fourteen-slot array from the id
 * table, with the root in slot 0, and the private constructor casts each slot into the base
 * constructor's argument order. The id table and the casts match those in
 * OnboardingPage3LoginchooserBindingImpl, so the base fields receive the same kinds of view
 * whichever of these layouts is inflated. invalidateAll then marks one pass pending, which
 * executeBindings clears without touching any view.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.CustomProgressBar;

import nl.dionsegijn.konfetti.KonfettiView;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText;

/**
 * Declares no variables; it only finds the views of layout-ldrtl-
 * sw600dp/onboarding_page3_loginchooser.
 */
public class OnboardingPage3LoginchooserBindingLdrtlSw600dpImpl extends OnboardingPage3LoginchooserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id must keep the slot used by the cast list below, since that list reads fixed slot
        // numbers. Slots stay below 14, or the write goes out of range.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.login_layout, 2);
        sViewsWithIds.put(R.id.login_framechild, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.forgot_pass_textview, 7);
        sViewsWithIds.put(R.id.agree_policy, 8);
        sViewsWithIds.put(R.id.student_qr_login, 9);
        sViewsWithIds.put(R.id.qr_image_icon, 10);
        sViewsWithIds.put(R.id.qr_image_text, 11);
        sViewsWithIds.put(R.id.view_konfetti, 12);
        sViewsWithIds.put(R.id.market_progress_bar, 13);
    }

    /**
     * All 64 bits are set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public OnboardingPage3LoginchooserBindingLdrtlSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 and one for each view below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OnboardingPage3LoginchooserBindingLdrtlSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run in the base constructor's order rather than slot order, for example
        // slot 8 first and slot 0 third. A view of another type at any of these ids makes its cast
        // throw ClassCastException.
        super(bindingComponent, root, 0
                , (View) bindings[8]
                , (Button) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (CustomProgressBar) bindings[13]
                , (PairHintEditText) bindings[5]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[9]
                , (EditText) bindings[4]
                , (KonfettiView) bindings[12]
        );
        // content is the root from slot 0. Its plain tag is cleared before setRootTag records this
        // binding on the root.
        this.content.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id while storing nothing.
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
}
