/*
 * Declares the nine bindable variables and ten direct view references of the
 * item_model_base_simple layout, and leaves each variable's setter to a subclass. Each getter
 * returns the last value stored by that subclass's setter and is null until one is set. The views
 * reach the constructor already located. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with the item_model_base_simple layout id, using
 * DataBindingUtil's default component when none is passed.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.alvovan.lib.server.entities.ModelBase;

import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm;
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm;

/**
 * Abstract base class
 * (non-final because it can be extended)
 */
public abstract class ItemModelBaseSimpleBinding extends ViewDataBinding {
    // bindable variables
    @Bindable
    protected ModelBase mItem;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected LibraryVm mVm;
    @Bindable
    protected DownloadManagerVm mDownloadVm;
    /**
     * Held as a String, unlike mGlobalPosition, which is an Integer.
     */
    @Bindable
    protected String mPosition;
    /**
     * A boxed Integer, so an unset value is null rather than 0; code that unboxes it must check
     * for null first.
     */
    @Bindable
    protected Integer mGlobalPosition;
    @Bindable
    protected String mRelativeGlobalPosition;
    @Bindable
    protected String mSectionId;
    @Bindable
    protected String mSectionName;

    // Direct bind widgets
    public final ImageView deleteButton;
    public final LottieAnimationView downloadAnim;
    /**
     * Typed as a plain View, so any kind of view in the layout can fill it.
     */
    public final View downloadTopBarrier;
    public final EmojiAppCompatTextView gameAuthor;
    public final EmojiAppCompatTextView gameName;
    public final Guideline imageBottomGuideline;
    public final ProgressBar itemProgressBar;
    public final ImageView mainImage;
    public final RoundKornerRelativeLayout mainImageConteiner;
    public final ImageView tintImage;

    /**
     * Parameters follow the alphabetical order of the fields, not the layout order. A subclass
     * must pass each view in the matching position, or a widget of a compatible type lands in the
     * wrong field: deleteButton, mainImage and tintImage are all ImageViews, and gameAuthor and
     * gameName share a type.
     */
    protected ItemModelBaseSimpleBinding(Object bindingComponent, View root, int localFieldCount, ImageView deleteButton, LottieAnimationView downloadAnim, View downloadTopBarrier, EmojiAppCompatTextView gameAuthor, EmojiAppCompatTextView gameName, Guideline imageBottomGuideline, ProgressBar itemProgressBar, ImageView mainImage, RoundKornerRelativeLayout mainImageConteiner, ImageView tintImage) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.downloadAnim = downloadAnim;
        this.downloadTopBarrier = downloadTopBarrier;
        this.gameAuthor = gameAuthor;
        this.gameName = gameName;
        this.imageBottomGuideline = imageBottomGuideline;
        this.itemProgressBar = itemProgressBar;
        this.mainImage = mainImage;
        this.mainImageConteiner = mainImageConteiner;
        this.tintImage = tintImage;
    }

    /**
     * Setters are abstract so the subclass can flag its own dirty bit and schedule a rebind.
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

    public abstract void setDownloadVm(@Nullable DownloadManagerVm DownloadVm);

    @Nullable
    public DownloadManagerVm getDownloadVm() {
        return mDownloadVm;
    }

    public abstract void setPosition(@Nullable String Position);

    @Nullable
    public String getPosition() {
        return mPosition;
    }

    /**
     * Takes a nullable boxed Integer, while the other position and section values are Strings.
     */
    public abstract void setGlobalPosition(@Nullable Integer GlobalPosition);

    @Nullable
    public Integer getGlobalPosition() {
        return mGlobalPosition;
    }

    public abstract void setRelativeGlobalPosition(@Nullable String RelativeGlobalPosition);

    @Nullable
    public String getRelativeGlobalPosition() {
        return mRelativeGlobalPosition;
    }

    public abstract void setSectionId(@Nullable String SectionId);

    @Nullable
    public String getSectionId() {
        return mSectionId;
    }

    public abstract void setSectionName(@Nullable String SectionName);

    @Nullable
    public String getSectionName() {
        return mSectionName;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view.
     */
    @NonNull
    public static ItemModelBaseSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemModelBaseSimpleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object
                    bindingComponent) {
        // Passing the item_model_base_simple id makes inflateInternal build the binding for this
        // layout, which the cast then exposes as this type.
        return (ItemModelBaseSimpleBinding) ViewDataBinding.inflateInternal(
                inflater,
                alvovan.kids.learning.games.R.layout.item_model_base_simple,
                root,
                attachToRoot,
                bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view.
     */
    @NonNull
    public static ItemModelBaseSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemModelBaseSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemModelBaseSimpleBinding) ViewDataBinding.inflateInternal(
                inflater,
                alvovan.kids.learning.games.R.layout.item_model_base_simple,
                null,
                false,
                bindingComponent);
    }

    /**
     * Binds a view already inflated from item_model_base_simple instead of creating a new one.
     */
    public static ItemModelBaseSimpleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the binding component explicitly; the others fill in
     * DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static ItemModelBaseSimpleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemModelBaseSimpleBinding) bind(bindingComponent, view, alvovan.kids.learning.games.R.layout.item_model_base_simple);
    }
}
