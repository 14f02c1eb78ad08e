/*
 * Holds typed references to the views of the fragment_forgot_password_sent layout. It has the same
 * guidelines, image, header, instruction, text section and buttons as the forgot-password binding,
 * but no name field, progress bar or constraintLayout, and no variables. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass finds the views and passes them to the protected constructor.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class FragmentForgotPasswordSentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline botEndGuide;

  @NonNull
  public final ImageView botImage;

  @NonNull
  public final Guideline botStartGuide;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final LinearLayout textSection;

  /**
   * Stores views the subclass has already located; the subclass passes 0 for _localFieldCount
   * because nothing is observed.
   */
  protected FragmentForgotPasswordSentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline botEndGuide, ImageView botImage, Guideline botStartGuide,
      ImageView closeButton, Button doneButton, AppCompatTextView header, TextView instruction,
      LinearLayout textSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botEndGuide = botEndGuide;
    this.botImage = botImage;
    this.botStartGuide = botStartGuide;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.header = header;
    this.instruction = instruction;
    this.textSection = textSection;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; the default component is used.
   */
  @NonNull
  public static FragmentForgotPasswordSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordSentBinding>inflateInternal(inflater, R.layout.fragment_forgot_password_sent, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so no layout parameters are taken from one.
   */
  @NonNull
  public static FragmentForgotPasswordSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordSentBinding>inflateInternal(inflater, R.layout.fragment_forgot_password_sent, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_forgot_password_sent.
   */
  public static FragmentForgotPasswordSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordSentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgotPasswordSentBinding)bind(component, view, R.layout.fragment_forgot_password_sent);
  }
}
