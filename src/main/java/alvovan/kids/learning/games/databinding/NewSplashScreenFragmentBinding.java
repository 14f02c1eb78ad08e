/*
 * Gives typed access to the new_splash_screen_fragment layout: a final reference to its Lottie
 * animation view plus an optional SplashScreenVm model. The static inflate overloads build the
 * views from the layout resource, and bind wraps a view that is already inflated. Both return a
 * concrete subclass, and that subclass also decides how setVm stores the model.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.splash.viewmodel.SplashScreenVm;

public abstract class NewSplashScreenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieAnim;

  /**
   * Holds whatever setVm last stored and is read back by getVm; it stays null until a model is
   * set.
   */
  @Bindable
  protected SplashScreenVm mVm;

  protected NewSplashScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnim = lottieAnim;
  }

  public abstract void setVm(@Nullable SplashScreenVm vm);

  @Nullable
  public SplashScreenVm getVm() {
    return mVm;
  }

  @NonNull
  public static NewSplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component, so this overload suits callers that have no custom
    // component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns the binding typed to this class; with
    // attachToRoot true the new views are also added to root.
    return ViewDataBinding.<NewSplashScreenFragmentBinding>inflateInternal(inflater, R.layout.new_splash_screen_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewSplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the views stay detached, and the caller must add
    // the returned root where it is needed.
    return ViewDataBinding.<NewSplashScreenFragmentBinding>inflateInternal(inflater, R.layout.new_splash_screen_fragment, null, false, component);
  }

  @NonNull
  public static NewSplashScreenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSplashScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the splash layout id around the given view and casts it to this
    // type.
    return (NewSplashScreenFragmentBinding)bind(component, view, R.layout.new_splash_screen_fragment);
  }
}
