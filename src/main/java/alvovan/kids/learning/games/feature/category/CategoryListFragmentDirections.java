/*
 * Lists the navigation actions available from the category list screen, each as a static factory
 * returning a NavDirections that a NavController can navigate with. Two actions belong to this
 * screen. One goes to the offline-play screen with no arguments. The other goes to the search
 * screen and carries an optional searchTerm string through the nested action class. Every other
 * method forwards to the matching global action in MainNavGraphDirections, so code on this screen
 * reaches all destinations through one class.
 */
package alvovan.kids.learning.games.feature.category;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import alvovan.kids.learning.games.MainNavGraphDirections;
import alvovan.kids.learning.games.MainNavGraphDirections.ActionGlobalGameLoaderFragment;
import alvovan.kids.learning.games.MainNavGraphDirections.ActionGlobalOfferFragment;
import alvovan.kids.learning.games.MainNavGraphDirections.ActionGlobalPlayerFragment;
import alvovan.kids.learning.games.MainNavGraphDirections.ActionGlobalRateUsFiveStarsFragment;
import alvovan.kids.learning.games.MainNavGraphDirections.ActionGlobalRateUsKidsFragment;
import alvovan.kids.learning.games.MainNavGraphDirections.ActionGlobalTtkListFragment;
import alvovan.kids.learning.games.R;

public class CategoryListFragmentDirections {
  /**
   * Holds no state; callers use only the static factories.
   */
  private CategoryListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCategoryListFragmentToPlayOfflineFragment() {
    // ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_categoryListFragment_to_playOfflineFragment);
  }

  @NonNull
  public static ActionCategoryListFragmentToSearchFragment actionCategoryListFragmentToSearchFragment(
      ) {
    // Starts with no searchTerm entry; call setSearchTerm on the result before navigating to pass
    // one.
    return new ActionCategoryListFragmentToSearchFragment();
  }

  @NonNull
  public static ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
    // This and each following global method return exactly what MainNavGraphDirections returns,
    // adding nothing of their own.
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
    return MainNavGraphDirections.actionGlobalPlayOfflineFragment();
  }

  @NonNull
  public static ActionGlobalTtkListFragment actionGlobalTtkListFragment() {
    return MainNavGraphDirections.actionGlobalTtkListFragment();
  }

  /**
   * Arguments live in a map rather than a field so that an unset searchTerm can be told apart from
   * one explicitly set to null.
   */
  public static class ActionCategoryListFragmentToSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCategoryListFragmentToSearchFragment() {
    }

    @NonNull
    public ActionCategoryListFragmentToSearchFragment setSearchTerm(@Nullable String searchTerm) {
      // A null term is stored as a real entry, so containsKey turns true even though the value is
      // null.
      this.arguments.put("searchTerm", searchTerm);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("searchTerm")) {
        String searchTerm = (String) arguments.get("searchTerm");
        __result.putString("searchTerm", searchTerm);
      } else {
        // An unset term is still written, as null, so the destination always finds the searchTerm
        // key in the Bundle.
        __result.putString("searchTerm", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_categoryListFragment_to_searchFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSearchTerm() {
      // Returns null both when the term was never set and when it was set to null, because
      // HashMap.get gives null for a missing key.
      return (String) arguments.get("searchTerm");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCategoryListFragmentToSearchFragment that = (ActionCategoryListFragmentToSearchFragment) object;
      // Presence is checked first, so an action given setSearchTerm(null) is not equal to one
      // where it was never called, though both getters return null.
      if (arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
        return false;
      }
      // Null-tolerant string comparison: two null terms match, while a null and a non-null term do
      // not.
      if (getSearchTerm() != null ? !getSearchTerm().equals(that.getSearchTerm()) : that.getSearchTerm() != null) {
        return false;
      }
      // getActionId returns a fixed id, so two instances of this class never differ here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null term hashes as 0, and presence is not hashed, so the two null cases that equals
      // separates still share one hash.
      result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset term prints as searchTerm=null, the same as one set to null.
      return "ActionCategoryListFragmentToSearchFragment(actionId=" + getActionId() + "){"
          + "searchTerm=" + getSearchTerm()
          + "}";
    }
  }
}
