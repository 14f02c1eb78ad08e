/*
 * Lists the navigation actions available from the curriculum screen, each as a static factory
 * returning NavDirections for a NavController. Three are this screen's own actions, to the
 * offline-play, game-loader and player screens, and each wraps only an action id with no
 * arguments. The rest forward unchanged to the global actions in MainNavGraphDirections, so code
 * on this screen can reach those destinations through this one class. None of the methods keeps
 * any state.
 */
package alvovan.kids.learning.games.feature.curriculum;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import alvovan.kids.learning.games.MainNavGraphDirections;
import alvovan.kids.learning.games.MainNavGraphDirections.ActionGlobalGameLoaderFragment;
import alvovan.kids.learning.games.MainNavGraphDirections.ActionGlobalOfferFragment;
import alvovan.kids.learning.games.MainNavGraphDirections.ActionGlobalPlayerFragment;
import alvovan.kids.learning.games.MainNavGraphDirections.ActionGlobalRateUsFiveStarsFragment;
import alvovan.kids.learning.games.MainNavGraphDirections.ActionGlobalRateUsKidsFragment;
import alvovan.kids.learning.games.MainNavGraphDirections.ActionGlobalTtkListFragment;
import alvovan.kids.learning.games.R;

public class CurriculumFragmentDirections {
  /**
   * Holds no state; only the static factories are used.
   */
  private CurriculumFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCurriculumFragmentToPlayOfflineFragment() {
    // Carries no arguments, so the offline-play screen receives an empty Bundle from this action.
    return new ActionOnlyNavDirections(R.id.action_curriculumFragment_to_playOfflineFragment);
  }

  @NonNull
  public static NavDirections actionCurriculumFragmentToGameLoaderFragment() {
    // Returns a plain NavDirections with this screen's own action id, so no arguments can be
    // attached, unlike the typed ActionGlobalGameLoaderFragment below.
    return new ActionOnlyNavDirections(R.id.action_curriculumFragment_to_gameLoaderFragment);
  }

  @NonNull
  public static NavDirections actionCurriculumFragmentToPlayerFragment() {
    // Also argument-free and tied to this screen's own id rather than the global player action.
    return new ActionOnlyNavDirections(R.id.action_curriculumFragment_to_playerFragment);
  }

  @NonNull
  public static ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
    // This and each following method return exactly what MainNavGraphDirections returns, adding
    // nothing beyond the delegation.
    return MainNavGraphDirections.actionGlobalPlayerFragment();
  }

  @NonNull
  public static ActionGlobalGameLoaderFragment actionGlobalGameLoaderFragment() {
    return MainNavGraphDirections.actionGlobalGameLoaderFragment();
  }

  @NonNull
  public static ActionGlobalOfferFragment actionGlobalOfferFragment() {
    return MainNavGraphDirections.actionGlobalOfferFragment();
  }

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
  public static ActionGlobalRateUsKidsFragment actionGlobalRateUsKidsFragment() {
    return MainNavGraphDirections.actionGlobalRateUsKidsFragment();
  }

  @NonNull
  public static ActionGlobalRateUsFiveStarsFragment actionGlobalRateUsFiveStarsFragment() {
    return MainNavGraphDirections.actionGlobalRateUsFiveStarsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalPlayOfflineFragment() {
    // Uses the global offline-play action rather than this screen's own action id from
    // actionCurriculumFragmentToPlayOfflineFragment.
    return MainNavGraphDirections.actionGlobalPlayOfflineFragment();
  }

  @NonNull
  public static ActionGlobalTtkListFragment actionGlobalTtkListFragment() {
    return MainNavGraphDirections.actionGlobalTtkListFragment();
  }
}
