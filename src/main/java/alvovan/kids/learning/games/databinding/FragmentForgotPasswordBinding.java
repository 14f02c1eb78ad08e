/*
 * Holds typed references to the views of the fragment_forgot_password layout. Unlike the
 * curriculum binding, it declares no variables, so it only locates views. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which builds the concrete subclass for the
 * current configuration. That subclass finds the views and passes them to the protected
 * constructor, and callers use the public fields directly.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.R;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  /**
   * The sw600dp subclass passes null for both guidelines and for constraintLayout, so these three
   * fields are non-null only with the default layout.
   */
  @NonNull
  public final Guideline botEndGuide;

  @NonNull
  public final ImageView botImage;

  @NonNull
  public final Guideline botStartGuide;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final CustomProgressBar marketProgressBar;

  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout textSection;

  /**
   * Stores views the subclass has already located; both subclasses pass 0 for _localFieldCount
   * because nothing is observed.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline botEndGuide, ImageView botImage, Guideline botStartGuide,
      ImageView closeButton, ConstraintLayout constraintLayout, Button doneButton,
      AppCompatTextView header, TextView instruction, CustomProgressBar marketProgressBar,
      EditText name, LinearLayout textSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botEndGuide = botEndGuide;
    this.botImage = botImage;
    this.botStartGuide = botStartGuide;
    this.closeButton = closeButton;
    this.constraintLayout = constraintLayout;
    this.doneButton = doneButton;
    this.header = header;
    this.instruction = instruction;
    this.marketProgressBar = marketProgressBar;
    this.name = name;
    this.textSection = textSection;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; the default component is used.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container, passing a null root and false to inflateInternal.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_forgot_password instead of inflating a new one.
   */
  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
