/*
 * Declares the bindable variables and direct view references for the item_curriculum layout, and
 * leaves each setter to a subclass that marks what needs rebinding. The constructor receives views
 * already located by that subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the item_curriculum layout id, and the overloads
 * without a binding component fill in DataBindingUtil.getDefaultComponent().
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.alvovan.lib.server.entities.ModelBase;

import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm;

/**
 * Abstract base class
 * (non-final because it can be extended)
 */
public abstract class ItemCurriculumBinding extends ViewDataBinding {
    // bindable variables
    @Bindable
    protected ModelBase mItem;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected LibraryVm mVm;

    // Direct bind widgets
    public final TextView gameName;
    public final Guideline imageBottomGuideline;
    public final ImageView mainImage;
    public final RoundKornerRelativeLayout mainImageConteiner;

    /**
     * localFieldCount tells the base class how many observable fields the subclass will register.
     * The views arrive already cast from the mapped bindings array, in the order of these
     * parameters.
     */
    protected ItemCurriculumBinding(Object bindingComponent, View root, int localFieldCount, TextView gameName, Guideline imageBottomGuideline, ImageView mainImage, RoundKornerRelativeLayout mainImageConteiner) {
        super(bindingComponent, root, localFieldCount);
        this.gameName = gameName;
        this.imageBottomGuideline = imageBottomGuideline;
        this.mainImage = mainImage;
        this.mainImageConteiner = mainImageConteiner;
    }

    /**
     * Setters are abstract so the subclass can set its dirty bit and request a rebind; each getter
     * returns the last stored value and is null until a setter runs.
     */
    public abstract void setItem(@Nullable ModelBase Item);

    @Nullable
    public ModelBase getItem() {
        return mItem;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setVm(@Nullable LibraryVm Vm);

    @Nullable
    public LibraryVm getVm() {
        return mVm;
    }

    /**
     * Creates the view and its binding in one step; with attachToRoot false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemCurriculumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCurriculumBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object
                    bindingComponent) {
        // Passing the item_curriculum id makes inflateInternal build the binding for this layout,
        // which the cast then exposes as this type.
        return (ItemCurriculumBinding) ViewDataBinding.inflateInternal(
                inflater,
                alvovan.kids.learning.games.R.layout.item_curriculum,
                root,
                attachToRoot,
                bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ItemCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCurriculumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemCurriculumBinding) ViewDataBinding.inflateInternal(
                inflater,
                alvovan.kids.learning.games.R.layout.item_curriculum,
                null,
                false,
                bindingComponent);
    }

    /**
     * Binds a view already inflated from item_curriculum instead of inflating a new one.
     */
    public static ItemCurriculumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the binding component explicitly; the others supply the
     * default component.
     */
    @Deprecated
    public static ItemCurriculumBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemCurriculumBinding) bind(bindingComponent, view, alvovan.kids.learning.games.R.layout.item_curriculum);
    }
}
