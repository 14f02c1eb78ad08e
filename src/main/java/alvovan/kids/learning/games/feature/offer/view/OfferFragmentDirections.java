/*
 * Provides the navigation actions reachable from the offer screen: one local action to the TTK
 * list screen, built here, and a set of app-wide actions that each forward unchanged to
 * MainNavGraphDirections. The local action carries two optional arguments, a long storePk and a
 * nullable String albumHash, which callers set through chained setters on the returned object
 * before passing it to navigation. When navigation asks for its Bundle, any argument never set is
 * written with its default, 0L or null, so the target screen always finds both keys. The outer
 * class and the action's constructor are private, so actions come only from the static methods.
 */
package alvovan.kids.learning.games.feature.offer.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class OfferFragmentDirections {
  private OfferFragmentDirections() {
  }

  @NonNull
  public static ActionOfferFragmentToTtkListFragment actionOfferFragmentToTtkListFragment() {
    return new ActionOfferFragmentToTtkListFragment();
  }

  /**
   * The global actions from here on hold no logic of their own and return whatever
   * MainNavGraphDirections gives.
   */
  @NonNull
  public static ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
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

  public static class ActionOfferFragmentToTtkListFragment implements NavDirections {
    /**
     * Only keys set through a setter appear here; the getters and getArguments supply defaults for
     * the rest.
     */
    private final HashMap arguments = new HashMap();

    private ActionOfferFragmentToTtkListFragment() {
    }

    @NonNull
    public ActionOfferFragmentToTtkListFragment setStorePk(long storePk) {
      this.arguments.put("storePk", storePk);
      return this;
    }

    @NonNull
    public ActionOfferFragmentToTtkListFragment setAlbumHash(@Nullable String albumHash) {
      // A null here is stored as a real entry, so the key counts as present in equals even though
      // its value is null.
      this.arguments.put("albumHash", albumHash);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("storePk")) {
        long storePk;
        // The cast unboxes the Long put by setStorePk, which is the only code that writes this
        // key, so the entry is always a Long.
        storePk = (long) arguments.get("storePk");
        __result.putLong("storePk", storePk);
      } else {
        __result.putLong("storePk", 0L);
      }
      if (arguments.containsKey("albumHash")) {
        String albumHash = (String) arguments.get("albumHash");
        __result.putString("albumHash", albumHash);
      } else {
        // Writes the key with a null value rather than leaving it out, so the destination finds
        // the key either way.
        __result.putString("albumHash", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the local offer-to-list action, which the navigation graph maps to its
      // destination.
      return R.id.action_offerFragment_to_ttkListFragment;
    }

    @SuppressWarnings("unchecked")
    public long getStorePk() {
      // Like getArguments, this gives 0L if setStorePk was never called.
      return arguments.containsKey("storePk") ? (long) arguments.get("storePk") : 0L;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getAlbumHash() {
      // No presence check is needed because a missing key and an explicit null both come back as
      // null.
      return (String) arguments.get("albumHash");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferFragmentToTtkListFragment that = (ActionOfferFragmentToTtkListFragment) object;
      // Presence is compared per key before the value, so an action with storePk set to 0 differs
      // from one where it was never set, although both report 0.
      if (arguments.containsKey("storePk") != that.arguments.containsKey("storePk")) {
        return false;
      }
      if (getStorePk() != that.getStorePk()) {
        return false;
      }
      if (arguments.containsKey("albumHash") != that.arguments.containsKey("albumHash")) {
        return false;
      }
      // Null-aware comparison: two nulls match, while a null and a non-null string do not.
      if (getAlbumHash() != null ? !getAlbumHash().equals(that.getAlbumHash()) : that.getAlbumHash() != null) {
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
      // Folds the 64-bit storePk into 32 bits by XORing its two halves, as Long.hashCode does;
      // storePk 5 gives 5, so the running result becomes 31 * 1 + 5 = 36 before the album hash and
      // action id are mixed in.
      result = 31 * result + (int)(getStorePk() ^ (getStorePk() >>> 32));
      result = 31 * result + (getAlbumHash() != null ? getAlbumHash().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferFragmentToTtkListFragment(actionId=" + getActionId() + "){"
          + "storePk=" + getStorePk()
          + ", albumHash=" + getAlbumHash()
          + "}";
    }
  }
}
