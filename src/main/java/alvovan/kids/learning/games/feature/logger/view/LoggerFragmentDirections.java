/*
 * Exposes the app-wide navigation actions to the logger screen as static methods, each of which
 * forwards to the same-named method of MainNavGraphDirections and returns its result unchanged.
 * The class holds no state and cannot be instantiated, so it serves only as a place to look these
 * actions up. Some methods return a nested MainNavGraphDirections type rather than plain
 * NavDirections, so callers keep access to whatever that type adds.
 */
package alvovan.kids.learning.games.feature.logger.view;

import androidx.navigation.NavDirections;

import alvovan.kids.learning.games.MainNavGraphDirections;

public class LoggerFragmentDirections {
  /**
   * The private constructor leaves the static methods as the only way to use this class.
   */
  private LoggerFragmentDirections() {
  }

  /**
   * This is typed as the nested action class rather than NavDirections, so members of that class
   * stay reachable without a cast before navigating.
   */
  public static MainNavGraphDirections.ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
    return MainNavGraphDirections.actionGlobalPlayerFragment();
  }

  public static MainNavGraphDirections.ActionGlobalGameLoaderFragment actionGlobalGameLoaderFragment(
      ) {
    return MainNavGraphDirections.actionGlobalGameLoaderFragment();
  }

  public static MainNavGraphDirections.ActionGlobalOfferFragment actionGlobalOfferFragment() {
    return MainNavGraphDirections.actionGlobalOfferFragment();
  }

  /**
   * Actions typed as plain NavDirections give callers only the action id and argument bundle, so
   * anything the concrete type adds is hidden unless they cast.
   */
  public static NavDirections actionGlobalWelcomeFragment() {
    return MainNavGraphDirections.actionGlobalWelcomeFragment();
  }

  public static NavDirections actionGlobalLearnEnglishWelcomeFragment() {
    return MainNavGraphDirections.actionGlobalLearnEnglishWelcomeFragment();
  }

  public static NavDirections actionGlobalLearnEnglishAgeFragment() {
    return MainNavGraphDirections.actionGlobalLearnEnglishAgeFragment();
  }

  public static NavDirections actionGlobalDrawStarFragment() {
    return MainNavGraphDirections.actionGlobalDrawStarFragment();
  }

  public static NavDirections actionGlobalForgotPasswordFragment() {
    return MainNavGraphDirections.actionGlobalForgotPasswordFragment();
  }

  public static NavDirections actionGlobalForgotPasswordSentFragment() {
    return MainNavGraphDirections.actionGlobalForgotPasswordSentFragment();
  }

  public static NavDirections actionGlobalAgeLanguageFragment() {
    return MainNavGraphDirections.actionGlobalAgeLanguageFragment();
  }

  public static NavDirections actionGlobalUserTypeFragment() {
    return MainNavGraphDirections.actionGlobalUserTypeFragment();
  }

  public static NavDirections actionGlobalLoginFragment() {
    return MainNavGraphDirections.actionGlobalLoginFragment();
  }

  public static NavDirections actionGlobalCompleteRegistrationFragment() {
    return MainNavGraphDirections.actionGlobalCompleteRegistrationFragment();
  }

  public static MainNavGraphDirections.ActionGlobalRateUsKidsFragment actionGlobalRateUsKidsFragment(
      ) {
    return MainNavGraphDirections.actionGlobalRateUsKidsFragment();
  }

  public static MainNavGraphDirections.ActionGlobalRateUsFiveStarsFragment actionGlobalRateUsFiveStarsFragment(
      ) {
    return MainNavGraphDirections.actionGlobalRateUsFiveStarsFragment();
  }

  public static NavDirections actionGlobalPlayOfflineFragment() {
    return MainNavGraphDirections.actionGlobalPlayOfflineFragment();
  }

  public static MainNavGraphDirections.ActionGlobalTtkListFragment actionGlobalTtkListFragment() {
    return MainNavGraphDirections.actionGlobalTtkListFragment();
  }
}
