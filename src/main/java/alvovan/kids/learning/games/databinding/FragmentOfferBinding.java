/*
 * Holds typed references to the views of the offer screen layout and gives static factories that
 * either inflate that layout or attach to a view tree already inflated from it. Each overload
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one. Those overloads hand R.layout.fragment_offer to ViewDataBinding, which builds the
 * matching subclass for the layout variant in use. Every field is final and set once in the
 * constructor from views the subclass supplies. A subclass passes null for a view its variant
 * lacks, as the two implementations below do for ctbSpacer, greenButtonBottomSpace and topSpace.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.CustomProgressBar;
import com.alvovan.lib.views.DirectionalCropImage;

import nl.dionsegijn.konfetti.KonfettiView;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.offer.view.OfferScreenButton;
import alvovan.kids.learning.games.feature.offer.view.OfferVideoView;
import alvovan.kids.learning.games.feature.offer.view.PrivacyPolicyTermsView;

public abstract class FragmentOfferBinding extends ViewDataBinding {
  @NonNull
  public final DirectionalCropImage bottomBanner;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final KonfettiView confettiView;

  /**
   * Filled only by FragmentOfferBindingImpl; FragmentOfferBindingSw600dpImpl passes null here.
   */
  @NonNull
  public final View ctbSpacer;

  /**
   * Filled only by FragmentOfferBindingSw600dpImpl; FragmentOfferBindingImpl passes null here.
   */
  @NonNull
  public final View greenButtonBottomSpace;

  @NonNull
  public final OfferScreenButton offerButton;

  @NonNull
  public final LinearLayout offerContainer;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatTextView priceTextLabel;

  @NonNull
  public final PrivacyPolicyTermsView privacyPolicyView;

  @NonNull
  public final CustomProgressBar spinner;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View titleSpacer;

  @NonNull
  public final DirectionalCropImage topBanner;

  /**
   * Filled only by FragmentOfferBindingSw600dpImpl; FragmentOfferBindingImpl passes null here.
   */
  @NonNull
  public final View topSpace;

  @NonNull
  public final OfferVideoView video;

  /**
   * The first three arguments go to ViewDataBinding and the rest are assigned in parameter order.
   * A subclass must pass its views in exactly this order, because two View parameters (ctbSpacer
   * and greenButtonBottomSpace) sit side by side and a swap would still compile. Both
   * implementations pass 0 as the local field count.
   */
  protected FragmentOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DirectionalCropImage bottomBanner, ImageView closeButton, KonfettiView confettiView,
      View ctbSpacer, View greenButtonBottomSpace, OfferScreenButton offerButton,
      LinearLayout offerContainer, ConstraintLayout parent, AppCompatTextView priceTextLabel,
      PrivacyPolicyTermsView privacyPolicyView, CustomProgressBar spinner,
      AppCompatTextView title, View titleSpacer, DirectionalCropImage topBanner, View topSpace,
      OfferVideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBanner = bottomBanner;
    this.closeButton = closeButton;
    this.confettiView = confettiView;
    this.ctbSpacer = ctbSpacer;
    this.greenButtonBottomSpace = greenButtonBottomSpace;
    this.offerButton = offerButton;
    this.offerContainer = offerContainer;
    this.parent = parent;
    this.priceTextLabel = priceTextLabel;
    this.privacyPolicyView = privacyPolicyView;
    this.spinner = spinner;
    this.title = title;
    this.titleSpacer = titleSpacer;
    this.topBanner = topBanner;
    this.topSpace = topSpace;
    this.video = video;
  }

  /**
   * With attachToParent true, LayoutInflater adds the root to parent. With false, parent only
   * supplies layout params, which is the usual choice inside a fragment's onCreateView.
   */
  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_offer and returns the binding instance that ViewDataBinding created for
    // the inflated root, cast to this type.
    return ViewDataBinding.<FragmentOfferBinding>inflateInternal(inflater, R.layout.fragment_offer, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfferBinding>inflateInternal(inflater, R.layout.fragment_offer, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_offer; it builds no new views and only wraps
   * existing ones.
   */
  public static FragmentOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the implementation that matches this layout.
    return (FragmentOfferBinding)bind(component, view, R.layout.fragment_offer);
  }
}
