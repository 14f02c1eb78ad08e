/*
 * Converts the int navigation argument ratingReasonResId of RateUsOnboardingFragment between a
 * Bundle and a typed object. A raw HashMap stores the value under the argument's name, and the
 * object allows for the key being absent: reading falls back to 0, fromBundle stores 0 for a
 * missing key, and toBundle writes 0 out. Builder either starts empty or copies an existing
 * instance's map. build passes the map to a constructor that copies it again, so a builder reused
 * after build leaves earlier results unchanged.
 */
package alvovan.kids.learning.games.feature.rating.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RateUsOnboardingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RateUsOnboardingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RateUsOnboardingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RateUsOnboardingFragmentArgs fromBundle(Bundle bundle) {
    RateUsOnboardingFragmentArgs __result = new RateUsOnboardingFragmentArgs();
    // Set before the first containsKey, when the Bundle may still have to unparcel its contents.
    bundle.setClassLoader(RateUsOnboardingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ratingReasonResId")) {
      int ratingReasonResId;
      ratingReasonResId = bundle.getInt("ratingReasonResId");
      __result.arguments.put("ratingReasonResId", ratingReasonResId);
    } else {
      __result.arguments.put("ratingReasonResId", 0);
    }
    return __result;
  }

  /**
   * An instance built with Builder() without setRatingReasonResId reads 0, the default that
   * fromBundle uses.
   */
  public int getRatingReasonResId() {
    return arguments.containsKey("ratingReasonResId") ? (int) arguments.get("ratingReasonResId") : 0;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ratingReasonResId")) {
      int ratingReasonResId = (int) arguments.get("ratingReasonResId");
      __result.putInt("ratingReasonResId", ratingReasonResId);
    } else {
      __result.putInt("ratingReasonResId", 0);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RateUsOnboardingFragmentArgs that = (RateUsOnboardingFragmentArgs) object;
    // Key presence is part of equality: new Builder().build() and new
    // Builder().setRatingReasonResId(0).build() both read 0 but are not equal.
    if (arguments.containsKey("ratingReasonResId") != that.arguments.containsKey("ratingReasonResId")) {
      return false;
    }
    return getRatingReasonResId() == that.getRatingReasonResId();
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Based only on the read value; a value of 7 gives 31*1+7 = 38, and the two unequal instances
    // above share a hash.
    __result = 31 * __result + getRatingReasonResId();
    return __result;
  }

  @Override
  public String toString() {
    return "RateUsOnboardingFragmentArgs{"
        + "ratingReasonResId=" + getRatingReasonResId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(RateUsOnboardingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public RateUsOnboardingFragmentArgs build() {
      RateUsOnboardingFragmentArgs result = new RateUsOnboardingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRatingReasonResId(int ratingReasonResId) {
      // A later call on the same builder overwrites the earlier value.
      this.arguments.put("ratingReasonResId", ratingReasonResId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getRatingReasonResId() {
      return arguments.containsKey("ratingReasonResId") ? (int) arguments.get("ratingReasonResId") : 0;
    }
  }
}
