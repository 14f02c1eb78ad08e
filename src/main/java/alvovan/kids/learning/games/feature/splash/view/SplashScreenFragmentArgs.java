/*
 * Holds three navigation arguments for a destination: a long storePk and two nullable strings,
 * albumHash and offerId, all in one HashMap keyed by name. fromBundle fills the map from a Bundle
 * and puts 0L or null for any missing key. toBundle writes all three keys back out with the same
 * defaults. The Builder fills its own map, and build copies it into a new instance. The getters,
 * equals, hashCode and toString all read the map, so each key name must be spelled the same in
 * every method.
 */
package alvovan.kids.learning.games.feature.splash.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SplashScreenFragmentArgs implements NavArgs {
    /**
     * Holds a boxed Long for storePk and Strings for the other two. equals treats an absent key
     * differently from a stored default.
     */
    private final HashMap arguments = new HashMap();

    private SplashScreenFragmentArgs() {
    }

    private SplashScreenFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SplashScreenFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SplashScreenFragmentArgs __result = new SplashScreenFragmentArgs();
        // Set before any read, so values in the bundle are unpacked with this app's classes.
        bundle.setClassLoader(SplashScreenFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("storePk")) {
            long storePk;
            // getLong returns a primitive. Putting it in the map boxes it to Long, which the
            // getters unbox with a cast.
            storePk = bundle.getLong("storePk");
            __result.arguments.put("storePk", storePk);
        } else {
            // A missing storePk becomes 0L, so a Bundle without it and one holding storePk=0 give
            // equal args.
            __result.arguments.put("storePk", 0L);
        }
        if (bundle.containsKey("albumHash")) {
            String albumHash;
            albumHash = bundle.getString("albumHash");
            __result.arguments.put("albumHash", albumHash);
        } else {
            // Every branch stores a key, so an instance from fromBundle always has all three keys
            // present.
            __result.arguments.put("albumHash", null);
        }
        if (bundle.containsKey("offerId")) {
            String offerId;
            offerId = bundle.getString("offerId");
            __result.arguments.put("offerId", offerId);
        } else {
            __result.arguments.put("offerId", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getStorePk() {
        // Unboxes the stored Long. If the key was never set, as with a Builder that skipped
        // setStorePk, this gives 0L, the default that fromBundle uses.
        return arguments.containsKey("storePk") ? (long) arguments.get("storePk") : 0L;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAlbumHash() {
        return (String) arguments.get("albumHash");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOfferId() {
        return (String) arguments.get("offerId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("storePk")) {
            long storePk = (long) arguments.get("storePk");
            __result.putLong("storePk", storePk);
        } else {
            // With no storePk key, as from a Builder that never set it, the bundle still gets 0L.
            // Every key is always written, so fromBundle on this bundle yields all three keys.
            __result.putLong("storePk", 0L);
        }
        if (arguments.containsKey("albumHash")) {
            String albumHash = (String) arguments.get("albumHash");
            __result.putString("albumHash", albumHash);
        } else {
            __result.putString("albumHash", null);
        }
        if (arguments.containsKey("offerId")) {
            String offerId = (String) arguments.get("offerId");
            __result.putString("offerId", offerId);
        } else {
            __result.putString("offerId", null);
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
        SplashScreenFragmentArgs that = (SplashScreenFragmentArgs) object;
        // Presence is compared before each value. A Builder that set only storePk=0 is not equal
        // to fromBundle of an empty Bundle, because the latter also holds albumHash and offerId as
        // null.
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
        if (arguments.containsKey("offerId") != that.arguments.containsKey("offerId")) {
            return false;
        }
        if (getOfferId() != null ? !getOfferId().equals(that.getOfferId()) : that.getOfferId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit value into an int by XORing its high and low halves. With storePk=5 and
        // both strings null, result runs 1, 36, 1116, 34596. Key presence is ignored, so args that
        // differ only by presence share a hash.
        result = 31 * result + (int) (getStorePk() ^ (getStorePk() >>> 32));
        result = 31 * result + (getAlbumHash() != null ? getAlbumHash().hashCode() : 0);
        result = 31 * result + (getOfferId() != null ? getOfferId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SplashScreenFragmentArgs{"
                + "storePk=" + getStorePk()
                + ", albumHash=" + getAlbumHash()
                + ", offerId=" + getOfferId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Copies the original's entries, so editing this Builder leaves the original untouched.
         */
        public Builder(@NonNull SplashScreenFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        @NonNull
        public SplashScreenFragmentArgs build() {
            // Copies this Builder's map into the new instance, so later setter calls don't reach
            // it.
            SplashScreenFragmentArgs result = new SplashScreenFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setStorePk(long storePk) {
            // The long is boxed on put, and getStorePk unboxes it again.
            this.arguments.put("storePk", storePk);
            return this;
        }

        @NonNull
        public Builder setAlbumHash(@Nullable String albumHash) {
            // Null is stored as a present key, which equals tells apart from a never-set
            // albumHash.
            this.arguments.put("albumHash", albumHash);
            return this;
        }

        @NonNull
        public Builder setOfferId(@Nullable String offerId) {
            this.arguments.put("offerId", offerId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public long getStorePk() {
            // Same rule as the outer getter: 0L until setStorePk or the copying constructor has
            // supplied the key.
            return arguments.containsKey("storePk") ? (long) arguments.get("storePk") : 0L;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getAlbumHash() {
            return (String) arguments.get("albumHash");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getOfferId() {
            return (String) arguments.get("offerId");
        }
    }
}
