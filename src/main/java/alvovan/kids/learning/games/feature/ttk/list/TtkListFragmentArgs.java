/*
 * Converts two navigation arguments, a long storePk and a nullable String albumHash, between an
 * Android Bundle and a typed NavArgs object. fromBundle reads both keys and fills in 0L and null
 * for any key the bundle lacks. toBundle writes them back under the same key names, so a round
 * trip keeps both values. Builder fills the same kind of name-to-value map, and build copies it
 * into a new instance. equals, hashCode and toString all read the values through the getters.
 */
package alvovan.kids.learning.games.feature.ttk.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TtkListFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; whether a key is present matters to equals, apart from the
   * value it holds.
   */
  private final HashMap arguments = new HashMap();

  private TtkListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TtkListFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  public static TtkListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TtkListFragmentArgs __result = new TtkListFragmentArgs();
    // Gives the bundle this class's loader before anything is read from it.
    bundle.setClassLoader(TtkListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("storePk")) {
      long storePk;
      storePk = bundle.getLong("storePk");
      __result.arguments.put("storePk", storePk);
    } else {
      // Filling the default here means every object built by fromBundle holds both keys, even when
      // the bundle held neither.
      __result.arguments.put("storePk", 0L);
    }
    if (bundle.containsKey("albumHash")) {
      String albumHash;
      albumHash = bundle.getString("albumHash");
      __result.arguments.put("albumHash", albumHash);
    } else {
      __result.arguments.put("albumHash", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getStorePk() {
    // Gives 0L if storePk was never put, which only happens for args built by a Builder that
    // skipped setStorePk.
    return arguments.containsKey("storePk") ? (long) arguments.get("storePk") : 0L;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getAlbumHash() {
    // Null both when the key is absent and when null was stored under it.
    return (String)arguments.get("albumHash");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("storePk")) {
      long storePk = (long) arguments.get("storePk");
      __result.putLong("storePk", storePk);
    } else {
      __result.putLong("storePk", 0L);
    }
    if (arguments.containsKey("albumHash")) {
      String albumHash = (String) arguments.get("albumHash");
      __result.putString("albumHash", albumHash);
    } else {
      // Writing null keeps the key in the bundle, so a later fromBundle stores null under
      // albumHash rather than taking its missing-key branch.
      __result.putString("albumHash", null);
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
    TtkListFragmentArgs that = (TtkListFragmentArgs) object;
    // Key presence is compared before values: fromBundle on an empty bundle holds storePk=0L, new
    // Builder().build() holds no key, so both getters give 0 yet equals returns false here, while
    // hashCode still matches.
    if (arguments.containsKey("storePk") != that.arguments.containsKey("storePk")) {
      return false;
    }
    if (getStorePk() != that.getStorePk()) {
      return false;
    }
    if (arguments.containsKey("albumHash") != that.arguments.containsKey("albumHash")) {
      return false;
    }
    if (getAlbumHash() != null ? !getAlbumHash().equals(that.getAlbumHash()) : that.getAlbumHash() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the long into an int by xoring its high and low halves; for storePk = 1L << 32 this
    // adds 1.
    result = 31 * result + (int)(getStorePk() ^ (getStorePk() >>> 32));
    result = 31 * result + (getAlbumHash() != null ? getAlbumHash().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TtkListFragmentArgs{"
        + "storePk=" + getStorePk()
        + ", albumHash=" + getAlbumHash()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(TtkListFragmentArgs original) {
      // Entries are copied, so later setters write only to the builder's own map.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public TtkListFragmentArgs build() {
      // The constructor copies the map, so the builder can still be changed after build without
      // touching the built args.
      TtkListFragmentArgs result = new TtkListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setStorePk(long storePk) {
      this.arguments.put("storePk", storePk);
      return this;
    }

    @NonNull
    public Builder setAlbumHash(@Nullable String albumHash) {
      this.arguments.put("albumHash", albumHash);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getStorePk() {
      return arguments.containsKey("storePk") ? (long) arguments.get("storePk") : 0L;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAlbumHash() {
      return (String)arguments.get("albumHash");
    }
  }
}
