/*
 * Exposes the app-wide navigation actions for this destination by forwarding each call to
 * MainNavGraphDirections. It defines no action of its own, so every id and argument comes from
 * that class. Nothing is stored, and each method returns whatever MainNavGraphDirections gives
 * back.
 */
package alvovan.kids.learning.games.feature.splash.view;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import alvovan.kids.learning.games.MainNavGraphDirections;

public class SplashScreenFragmentDirections {
    /**
     * Private, so the class serves only as a holder of static methods.
     */
    private SplashScreenFragmentDirections() {
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
        return MainNavGraphDirections.actionGlobalPlayerFragment();
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalGameLoaderFragment actionGlobalGameLoaderFragment() {
        return MainNavGraphDirections.actionGlobalGameLoaderFragment();
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalOfferFragment actionGlobalOfferFragment() {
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
    public static MainNavGraphDirections.ActionGlobalRateUsKidsFragment actionGlobalRateUsKidsFragment() {
        // Keeps the nested type, like the player, game loader and offer actions above.
        return MainNavGraphDirections.actionGlobalRateUsKidsFragment();
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalRateUsFiveStarsFragment actionGlobalRateUsFiveStarsFragment() {
        return MainNavGraphDirections.actionGlobalRateUsFiveStarsFragment();
    }

    @NonNull
    public static NavDirections actionGlobalPlayOfflineFragment() {
        // This class offers only the global form of the play-offline action, with no local id.
        return MainNavGraphDirections.actionGlobalPlayOfflineFragment();
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalTtkListFragment actionGlobalTtkListFragment() {
        return MainNavGraphDirections.actionGlobalTtkListFragment();
    }
}
