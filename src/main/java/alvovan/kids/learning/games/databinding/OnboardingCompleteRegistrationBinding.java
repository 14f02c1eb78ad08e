/*
 * Gives typed access to the onboarding_complete_registration layout through final references to
 * its thirteen views. These are two buttons, four Guideline objects, a ConstraintLayout, a header
 * TextView, an EditText, a progress bar, a LinearLayout, and the custom OnboardingProfileView and
 * PairHintEditText. The inflate and bind factories return a concrete subclass for that layout,
 * which must supply every view through the protected constructor. No binding variable is declared,
 * so callers read and change these views directly.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText;
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.screen.OnboardingProfileView;

public abstract class OnboardingCompleteRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button back;

  /**
   * Each Guideline field is a ConstraintLayout positioning aid that is not drawn; code can move
   * it, for example with setGuidelinePercent, to shift the views constrained to it.
   */
  @NonNull
  public final Guideline bottomGuideline;

  /**
   * A ConstraintLayout held as a named field, separate from the binding's root view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final CustomProgressBar marketProgressBar;

  @NonNull
  public final EditText name;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final LinearLayout textSection;

  @NonNull
  public final Guideline titleGuideline;

  @NonNull
  public final OnboardingProfileView usertypeImage;

  @NonNull
  public final PairHintEditText yearOfBirth;

  /**
   * Parameters follow alphabetical field order, so a subclass passing views by slot index must
   * cast each one in this order, from back first to yearOfBirth last.
   */
  protected OnboardingCompleteRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button back, Guideline bottomGuideline, ConstraintLayout content,
      Button doneButton, Guideline endGuideline, TextView header,
      CustomProgressBar marketProgressBar, EditText name, Guideline startGuideline,
      LinearLayout textSection, Guideline titleGuideline, OnboardingProfileView usertypeImage,
      PairHintEditText yearOfBirth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomGuideline = bottomGuideline;
    this.content = content;
    this.doneButton = doneButton;
    this.endGuideline = endGuideline;
    this.header = header;
    this.marketProgressBar = marketProgressBar;
    this.name = name;
    this.startGuideline = startGuideline;
    this.textSection = textSection;
    this.titleGuideline = titleGuideline;
    this.usertypeImage = usertypeImage;
    this.yearOfBirth = yearOfBirth;
  }

  @NonNull
  public static OnboardingCompleteRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCompleteRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and returns its binding typed to this class; attachToRoot
    // decides whether the views are added to root.
    return ViewDataBinding.<OnboardingCompleteRegistrationBinding>inflateInternal(inflater, R.layout.onboarding_complete_registration, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingCompleteRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCompleteRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot leave the root detached, so the caller must place it.
    return ViewDataBinding.<OnboardingCompleteRegistrationBinding>inflateInternal(inflater, R.layout.onboarding_complete_registration, null, false, component);
  }

  @NonNull
  public static OnboardingCompleteRegistrationBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCompleteRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding registered for this layout id around the given view and casts it to
    // this type.
    return (OnboardingCompleteRegistrationBinding)bind(component, view, R.layout.onboarding_complete_registration);
  }
}
