/*
 * Exposes the global actions of the main navigation graph under RateUsOnboardingFragment's name,
 * each method only returning what the same-named MainNavGraphDirections method returns. Where the
 * return type is a nested MainNavGraphDirections class, the concrete type reaches callers;
 * elsewhere it is widened to NavDirections. With no fields, calls have no order or shared state to
 * respect.
 */
package alvovan.kids.learning.games.feature.rating.view;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import alvovan.kids.learning.games.MainNavGraphDirections;

public class RateUsOnboardingFragmentDirections {
  /**
   * Private constructor: the class is only a holder of static methods.
   */
  private RateUsOnboardingFragmentDirections() {
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
    return MainNavGraphDirections.actionGlobalPlayerFragment();
  }

  /**
   * The nested return type is kept, so callers reach members that the action class adds beyond
   * NavDirections.
   */
  @NonNull
  public static MainNavGraphDirections.ActionGlobalGameLoaderFragment actionGlobalGameLoaderFragment(
      ) {
    return MainNavGraphDirections.actionGlobalGameLoaderFragment();
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalOfferFragment actionGlobalOfferFragment() {
    return MainNavGraphDirections.actionGlobalOfferFragment();
  }

  /**
   * NavDirections on its own offers only an action id and an arguments Bundle.
   */
  @NonNull
  public static NavDirections actionGlobalWelcomeFragment() {
    return MainNavGraphDirections.actionGlobalWelcomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLearnEnglishWelcomeFragment() {
    return MainNavGraphDirections.actionGlobalLearnEnglishWelcomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLearnEnglishAgeFragment() {
    return MainNavGraphDirections.actionGlobalLearnEnglishAgeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalDrawStarFragment() {
    return MainNavGraphDirections.actionGlobalDrawStarFragment();
  }

  @NonNull
  public static NavDirections actionGlobalForgotPasswordFragment() {
    return MainNavGraphDirections.actionGlobalForgotPasswordFragment();
  }

  @NonNull
  public static NavDirections actionGlobalForgotPasswordSentFragment() {
    return MainNavGraphDirections.actionGlobalForgotPasswordSentFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAgeLanguageFragment() {
    return MainNavGraphDirections.actionGlobalAgeLanguageFragment();
  }

  @NonNull
  public static NavDirections actionGlobalUserTypeFragment() {
    return MainNavGraphDirections.actionGlobalUserTypeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return MainNavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavDirections actionGlobalCompleteRegistrationFragment() {
    return MainNavGraphDirections.actionGlobalCompleteRegistrationFragment();
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalRateUsKidsFragment actionGlobalRateUsKidsFragment(
      ) {
    return MainNavGraphDirections.actionGlobalRateUsKidsFragment();
  }

  /**
   * Each return type has to match the delegated MainNavGraphDirections method, so a change there
   * must be mirrored here.
   */
  @NonNull
  public static MainNavGraphDirections.ActionGlobalRateUsFiveStarsFragment actionGlobalRateUsFiveStarsFragment(
      ) {
    return MainNavGraphDirections.actionGlobalRateUsFiveStarsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalPlayOfflineFragment() {
    return MainNavGraphDirections.actionGlobalPlayOfflineFragment();
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalTtkListFragment actionGlobalTtkListFragment() {
    return MainNavGraphDirections.actionGlobalTtkListFragment();
  }
}
