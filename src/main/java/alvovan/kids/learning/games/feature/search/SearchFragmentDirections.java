/*
 * Supplies NavDirections objects, each pairing an action id with an arguments bundle, for the
 * moves this destination offers to the Navigation library. Two of the actions use this
 * destination's own ids. All the others forward to MainNavGraphDirections, which decides their ids
 * and arguments. Nothing here keeps state, and the private constructor leaves only static
 * factories.
 */
package alvovan.kids.learning.games.feature.search;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import alvovan.kids.learning.games.MainNavGraphDirections;
import alvovan.kids.learning.games.R;

public class SearchFragmentDirections {
    /**
     * Private and empty, so the class is never instantiated and every member is reached
     * statically.
     */
    private SearchFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSearchFragmentToPlayOfflineFragment() {
        // ActionOnlyNavDirections carries just the action id with an empty arguments bundle, so
        // these two local actions pass no arguments. Each call makes a new object.
        return new ActionOnlyNavDirections(R.id.action_searchFragment_to_playOfflineFragment);
    }

    @NonNull
    public static NavDirections actionSearchFragmentToLoggerFragment() {
        // Same shape as the offline action above, built from this destination's own R.id entry for
        // the logger action.
        return new ActionOnlyNavDirections(R.id.action_searchFragment_to_loggerFragment);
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

    /**
     * Declared as plain NavDirections, so through this return type a caller reaches only the
     * action id and the arguments bundle.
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
    public static MainNavGraphDirections.ActionGlobalRateUsKidsFragment actionGlobalRateUsKidsFragment() {
        return MainNavGraphDirections.actionGlobalRateUsKidsFragment();
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalRateUsFiveStarsFragment actionGlobalRateUsFiveStarsFragment() {
        return MainNavGraphDirections.actionGlobalRateUsFiveStarsFragment();
    }

    /**
     * Its action id comes from MainNavGraphDirections, not from the local R.id used by
     * actionSearchFragmentToPlayOfflineFragment, so the two methods are separate actions.
     */
    @NonNull
    public static NavDirections actionGlobalPlayOfflineFragment() {
        return MainNavGraphDirections.actionGlobalPlayOfflineFragment();
    }

    /**
     * Keeps the nested return type, like the other global actions that return
     * MainNavGraphDirections types.
     */
    @NonNull
    public static MainNavGraphDirections.ActionGlobalTtkListFragment actionGlobalTtkListFragment() {
        return MainNavGraphDirections.actionGlobalTtkListFragment();
    }
}
