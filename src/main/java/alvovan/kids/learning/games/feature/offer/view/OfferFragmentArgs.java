/*
 * Holds the single integer argument stored under the key "OFFER_STAGE" for the offer screen and
 * converts it to and from an Android Bundle. fromBundle reads the key when present and otherwise
 * stores 0, while the Builder lets callers set the value and builds an instance from a copy of its
 * map. Reads through getOFFERSTAGE or toBundle fall back to 0 when the key is absent, so readers
 * see a missing stage and an explicit 0 alike, though equals still tells them apart.
 */
package alvovan.kids.learning.games.feature.offer.view;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OfferFragmentArgs implements NavArgs {
  /**
   * Raw map from bundle key to boxed value; each instance fills its own map at construction and
   * never changes it afterwards.
   */
  private final HashMap arguments = new HashMap();

  private OfferFragmentArgs() {
  }

  private OfferFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static OfferFragmentArgs fromBundle(Bundle bundle) {
    OfferFragmentArgs __result = new OfferFragmentArgs();
    // The bundle gets this class's loader before any value is read, so unparcelling uses classes
    // visible to the app.
    bundle.setClassLoader(OfferFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("OFFER_STAGE")) {
      int OFFERSTAGE;
      OFFERSTAGE = bundle.getInt("OFFER_STAGE");
      __result.arguments.put("OFFER_STAGE", OFFERSTAGE);
    } else {
      // A missing key becomes the default stage 0, so every instance made here contains the key.
      __result.arguments.put("OFFER_STAGE", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getOFFERSTAGE() {
    // An instance from a fresh Builder without setOFFERSTAGE gives 0 here, the default that
    // fromBundle uses.
    return arguments.containsKey("OFFER_STAGE") ? (int) arguments.get("OFFER_STAGE") : 0;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("OFFER_STAGE")) {
      int OFFERSTAGE;
      OFFERSTAGE = (int) arguments.get("OFFER_STAGE");
      __result.putInt("OFFER_STAGE", OFFERSTAGE);
    } else {
      __result.putInt("OFFER_STAGE", 0);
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
    OfferFragmentArgs that = (OfferFragmentArgs) object;
    // Key presence is compared before the value, so a Builder-made instance without the stage
    // differs from a fromBundle one holding 0, although both report 0.
    if (arguments.containsKey("OFFER_STAGE") != that.arguments.containsKey("OFFER_STAGE")) {
      return false;
    }
    if (getOFFERSTAGE() != that.getOFFERSTAGE()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the stage feeds the hash; stage 2 gives 31 * 1 + 2 = 33.
    result = 31 * result + getOFFERSTAGE();
    return result;
  }

  @Override
  public String toString() {
    return "OfferFragmentArgs{"
        + "OFFERSTAGE=" + getOFFERSTAGE()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(OfferFragmentArgs original) {
      // Copies the original's entries, so later setters on this Builder leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    public OfferFragmentArgs build() {
      OfferFragmentArgs result = new OfferFragmentArgs(arguments);
      return result;
    }

    public Builder setOFFERSTAGE(int OFFERSTAGE) {
      this.arguments.put("OFFER_STAGE", OFFERSTAGE);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getOFFERSTAGE() {
      return arguments.containsKey("OFFER_STAGE") ? (int) arguments.get("OFFER_STAGE") : 0;
    }
  }
}
