/*
 * Builds NavDirections values for leaving the list screen. It offers four actions of its own and
 * also forwards a set of global actions from MainNavGraphDirections. Three local actions have
 * their own argument class, and one carries only an action id. Each argument class keeps its
 * optional values in a private map, fills in defaults when getArguments builds the Bundle, and
 * pairs that Bundle with the fixed id returned by getActionId. Constructors are private, so
 * instances come only from the static factories. Setters return this, so calls can be chained
 * before the result goes to navigation.
 */
package alvovan.kids.learning.games.feature.ttk.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import alvovan.kids.learning.games.MainNavGraphDirections;
import alvovan.kids.learning.games.R;

/**
 * Never instantiated; only the static factory methods are used.
 */
public class TtkListFragmentDirections {
  private TtkListFragmentDirections() {
  }

  /**
   * Each call returns a fresh instance with no arguments set, so its getters return defaults until
   * setCATEGORYINDEX is called.
   */
  @NonNull
  public static ActionTtkListFragmentToCategoryListFragment actionTtkListFragmentToCategoryListFragment(
      ) {
    return new ActionTtkListFragmentToCategoryListFragment();
  }

  @NonNull
  public static NavDirections actionTtkListFragmentToPlayOfflineFragment() {
    // Carries only the action id; its argument bundle holds nothing from this class.
    return new ActionOnlyNavDirections(R.id.action_ttkListFragment_to_playOfflineFragment);
  }

  @NonNull
  public static ActionTtkListFragmentToSearchFragment actionTtkListFragmentToSearchFragment() {
    return new ActionTtkListFragmentToSearchFragment();
  }

  @NonNull
  public static ActionTtkListFragmentToCurriculumFragment actionTtkListFragmentToCurriculumFragment(
      ) {
    return new ActionTtkListFragmentToCurriculumFragment();
  }

  /**
   * These global factories hand back exactly what MainNavGraphDirections returns, so callers on
   * this screen can reach global actions through this class alone.
   */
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
    return MainNavGraphDirections.actionGlobalRateUsKidsFragment();
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalRateUsFiveStarsFragment actionGlobalRateUsFiveStarsFragment() {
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

  /**
   * Optional curriculumId argument; when it is unset the bundle holds 0L under that key.
   */
  public static class ActionTtkListFragmentToCurriculumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTtkListFragmentToCurriculumFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTtkListFragmentToCurriculumFragment setCurriculumId(long curriculumId) {
      // The long is boxed into a Long in the map; getArguments and getCurriculumId unbox it with a
      // (long) cast.
      this.arguments.put("curriculumId", curriculumId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("curriculumId")) {
        long curriculumId = (long) arguments.get("curriculumId");
        __result.putLong("curriculumId", curriculumId);
      } else {
        // The key is always written, so the receiving side finds curriculumId even when no setter
        // was called.
        __result.putLong("curriculumId", 0L);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getCurriculumId() {
      // Until setCurriculumId is called this gives 0L, as getArguments does; equals, hashCode and
      // toString call it too.
      return arguments.containsKey("curriculumId") ? (long) arguments.get("curriculumId") : 0L;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTtkListFragmentToCurriculumFragment that = (ActionTtkListFragmentToCurriculumFragment) object;
      // An action that was never given an id and one set to 0L hold the same value but differ
      // here, so equals returns false for them.
      if (arguments.containsKey("curriculumId") != that.arguments.containsKey("curriculumId")) {
        return false;
      }
      if (getCurriculumId() != that.getCurriculumId()) {
        return false;
      }
      // The id is fixed per class, and getClass was already compared above, so this check always
      // passes once reached.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same half-fold as Long.hashCode: curriculumId 5 gives (31 + 5) * 31 plus the action id.
      result = 31 * result + (int)(getCurriculumId() ^ (getCurriculumId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTtkListFragmentToCurriculumFragment(actionId=" + getActionId() + "){"
          + "curriculumId=" + getCurriculumId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ttkListFragment_to_curriculumFragment;
    }
  }

  /**
   * Optional searchTerm argument; null is both the default and an allowed value.
   */
  public static class ActionTtkListFragmentToSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTtkListFragmentToSearchFragment() {
    }

    @NonNull
    public ActionTtkListFragmentToSearchFragment setSearchTerm(@Nullable String searchTerm) {
      // Storing null still adds the key, so setSearchTerm(null) differs in equals from never
      // calling the setter.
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
        // Unset becomes an explicit null entry, so the bundle always contains the searchTerm key.
        __result.putString("searchTerm", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSearchTerm() {
      return (String)arguments.get("searchTerm");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTtkListFragmentToSearchFragment that = (ActionTtkListFragmentToSearchFragment) object;
      // Presence is compared first; both sides may return null from the getter yet still be
      // unequal here.
      if (arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
        return false;
      }
      // Null-safe compare: two nulls pass, while null against a String fails.
      if (getSearchTerm() != null ? !getSearchTerm().equals(that.getSearchTerm()) : that.getSearchTerm() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null term adds 0, so an unset term and a null term hash the same even though equals
      // separates them.
      result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTtkListFragmentToSearchFragment(actionId=" + getActionId() + "){"
          + "searchTerm=" + getSearchTerm()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ttkListFragment_to_searchFragment;
    }
  }

  /**
   * Optional int argument stored under the key CATEGORY_INDEX; the default is 0.
   */
  public static class ActionTtkListFragmentToCategoryListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTtkListFragmentToCategoryListFragment() {
    }

    @NonNull
    public ActionTtkListFragmentToCategoryListFragment setCATEGORYINDEX(int cATEGORYINDEX) {
      // The map key is the upper-case CATEGORY_INDEX, which is the name the bundle carries, while
      // the Java parameter name differs.
      this.arguments.put("CATEGORY_INDEX", cATEGORYINDEX);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("CATEGORY_INDEX")) {
        // Only setCATEGORYINDEX fills this key, with a boxed Integer, so the (int) cast unboxes
        // it.
        int cATEGORYINDEX = (int) arguments.get("CATEGORY_INDEX");
        __result.putInt("CATEGORY_INDEX", cATEGORYINDEX);
      } else {
        // With no index set, the bundle still carries 0, the same value a caller gets by setting
        // index 0.
        __result.putInt("CATEGORY_INDEX", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getCATEGORYINDEX() {
      // Gives 0 until setCATEGORYINDEX is called.
      return arguments.containsKey("CATEGORY_INDEX") ? (int) arguments.get("CATEGORY_INDEX") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTtkListFragmentToCategoryListFragment that = (ActionTtkListFragmentToCategoryListFragment) object;
      // As in the other classes, an explicit 0 and an unset index compare unequal here despite
      // equal getter values.
      if (arguments.containsKey("CATEGORY_INDEX") != that.arguments.containsKey("CATEGORY_INDEX")) {
        return false;
      }
      if (getCATEGORYINDEX() != that.getCATEGORYINDEX()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The int is added as is; index 3 gives (31 + 3) * 31 + action id.
      result = 31 * result + getCATEGORYINDEX();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTtkListFragmentToCategoryListFragment(actionId=" + getActionId() + "){"
          + "CATEGORYINDEX=" + getCATEGORYINDEX()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id that pairs this class's bundle with its destination in the navigation graph.
      return R.id.action_ttkListFragment_to_categoryListFragment;
    }
  }
}
