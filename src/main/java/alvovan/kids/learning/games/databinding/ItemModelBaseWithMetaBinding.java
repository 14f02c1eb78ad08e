/*
 * Declares the typed view fields and bindable variables for the item_model_base_with_meta layout
 * and leaves the setters abstract for a concrete binding to implement. Every static inflate and
 * bind method passes R.layout.item_model_base_with_meta to the ViewDataBinding helpers, which
 * create the concrete subclass that is then cast back to this type. The overloads without a
 * component use DataBindingUtil's default one. The getters return the protected fields directly,
 * so a value passed to a setter shows up here only if the subclass stores it in that field.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.alvovan.lib.server.entities.ModelBase;

import de.hdodenhof.circleimageview.CircleImageView;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm;
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm;

public abstract class ItemModelBaseWithMetaBinding extends ViewDataBinding {
  public final EmojiAppCompatTextView additionalInfo;

  public final CircleImageView authorAvatar;

  public final EmojiAppCompatTextView authorName;

  public final EmojiAppCompatTextView categories;

  public final ConstraintLayout container;

  public final ImageView deleteButton;

  public final EmojiAppCompatTextView description;

  public final LottieAnimationView downloadAnim;

  public final ConstraintLayout downloadContainer;

  public final EmojiAppCompatTextView gameName;

  public final Guideline imageBottomGuideline;

  public final ProgressBar itemProgressBar;

  public final ImageView mainImage;

  public final RoundKornerRelativeLayout mainImageConteiner;

  public final ScrollView scrollContainer;

  public final View spacerBeforeThumbnail;

  /**
   * The bindable fields are protected so that subclass setters can assign them. Each one is null
   * until set, and its getter returns it unchanged.
   */
  @Bindable
  protected DownloadManagerVm mDownloadVm;

  @Bindable
  protected Integer mGlobalPosition;

  @Bindable
  protected ModelBase mItem;

  @Bindable
  protected String mPosition;

  @Bindable
  protected String mSectionId;

  @Bindable
  protected String mSectionName;

  @Bindable
  protected LibraryVm mVm;

  /**
   * Stores each view exactly as passed. _localFieldCount tells the superclass how many observed
   * fields the subclass tracks.
   */
  protected ItemModelBaseWithMetaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiAppCompatTextView additionalInfo, CircleImageView authorAvatar,
      EmojiAppCompatTextView authorName, EmojiAppCompatTextView categories,
      ConstraintLayout container, ImageView deleteButton, EmojiAppCompatTextView description,
      LottieAnimationView downloadAnim, ConstraintLayout downloadContainer,
      EmojiAppCompatTextView gameName, Guideline imageBottomGuideline,
      ProgressBar itemProgressBar, ImageView mainImage,
      RoundKornerRelativeLayout mainImageConteiner, ScrollView scrollContainer,
      View spacerBeforeThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfo = additionalInfo;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.categories = categories;
    this.container = container;
    this.deleteButton = deleteButton;
    this.description = description;
    this.downloadAnim = downloadAnim;
    this.downloadContainer = downloadContainer;
    this.gameName = gameName;
    this.imageBottomGuideline = imageBottomGuideline;
    this.itemProgressBar = itemProgressBar;
    this.mainImage = mainImage;
    this.mainImageConteiner = mainImageConteiner;
    this.scrollContainer = scrollContainer;
    this.spacerBeforeThumbnail = spacerBeforeThumbnail;
  }

  /**
   * Every setter is abstract, so the concrete binding decides whether a change marks views dirty
   * and triggers a rebind.
   */
  public abstract void setDownloadVm(@Nullable DownloadManagerVm DownloadVm);

  @Nullable
  public ModelBase getItem() {
    return mItem;
  }

  @Nullable
  public LibraryVm getVm() {
    return mVm;
  }

  @Nullable
  public DownloadManagerVm getDownloadVm() {
    return mDownloadVm;
  }

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  @Nullable
  public Integer getGlobalPosition() {
    return mGlobalPosition;
  }

  @Nullable
  public String getSectionId() {
    return mSectionId;
  }

  @Nullable
  public String getSectionName() {
    return mSectionName;
  }

  public abstract void setGlobalPosition(@Nullable Integer GlobalPosition);

  public abstract void setItem(@Nullable ModelBase Item);

  public abstract void setPosition(@Nullable String Position);

  public abstract void setSectionId(@Nullable String SectionId);

  public abstract void setSectionName(@Nullable String SectionName);

  public abstract void setVm(@Nullable LibraryVm Vm);

  @NonNull
  public static ItemModelBaseWithMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component. When attachToParent is true, the inflated root is
    // added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelBaseWithMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemModelBaseWithMetaBinding>inflateInternal(inflater, R.layout.item_model_base_with_meta, parent, attachToParent, component);
  }

  @NonNull
  public static ItemModelBaseWithMetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelBaseWithMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container and
    // is not attached anywhere.
    return ViewDataBinding.<ItemModelBaseWithMetaBinding>inflateInternal(inflater, R.layout.item_model_base_with_meta, null, false, component);
  }

  public static ItemModelBaseWithMetaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModelBaseWithMetaBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that is already inflated; the cast assumes the view came from
    // this layout.
    return (ItemModelBaseWithMetaBinding)bind(component, view, R.layout.item_model_base_with_meta);
  }
}
