/*
 * Carries one long argument, curriculumId, for the curriculum screen, converting between a Bundle
 * and typed Java access. fromBundle reads it from an incoming Bundle and defaults to 0L when the
 * key is missing. Builder creates or copies an instance from code, and toBundle writes the value
 * back, always including the key. The value sits in a private HashMap, and equality checks both
 * key presence and value.
 */
package alvovan.kids.learning.games.feature.curriculum;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CurriculumFragmentArgs implements NavArgs {
    /**
     * Holds at most the curriculumId entry, boxed as Long, the type the getters' (long) cast
     * unboxes.
     */
    private final HashMap arguments = new HashMap();

    private CurriculumFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private CurriculumFragmentArgs(HashMap argumentsMap) {
        // Copies the Builder's entries, so later setCurriculumId calls on that Builder leave this
        // instance untouched.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static CurriculumFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CurriculumFragmentArgs __result = new CurriculumFragmentArgs();
        // Sets the loader used when the Bundle unparcels, which happens on the first key read
        // below.
        bundle.setClassLoader(CurriculumFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("curriculumId")) {
            long curriculumId;
            curriculumId = bundle.getLong("curriculumId");
            __result.arguments.put("curriculumId", curriculumId);
        } else {
            // A missing key becomes 0L, so instances from fromBundle always contain the key.
            __result.arguments.put("curriculumId", 0L);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getCurriculumId() {
        // An empty Builder leaves the key absent; that reads as 0L, the default that fromBundle
        // uses.
        return arguments.containsKey("curriculumId") ? (long) arguments.get("curriculumId") : 0L;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("curriculumId")) {
            long curriculumId = (long) arguments.get("curriculumId");
            __result.putLong("curriculumId", curriculumId);
        } else {
            // Reached only for a Builder-made instance without setCurriculumId; the output Bundle
            // still always carries the key.
            __result.putLong("curriculumId", 0L);
        }
        return __result;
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
        CurriculumFragmentArgs that = (CurriculumFragmentArgs) object;
        // An instance holding the key and one lacking it are unequal even when both read 0L.
        if (arguments.containsKey("curriculumId") != that.arguments.containsKey("curriculumId")) {
            return false;
        }
        return getCurriculumId() == that.getCurriculumId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the high 32 bits into the low ones: for 5L, 5 ^ 0 = 5 and the hash is 36; for -1L
        // the halves cancel to 0 and the hash is 31.
        result = 31 * result + (int) (getCurriculumId() ^ (getCurriculumId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "CurriculumFragmentArgs{"
                + "curriculumId=" + getCurriculumId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(CurriculumFragmentArgs original) {
            // Copies the entries, so edits through this Builder do not reach the original
            // instance.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public CurriculumFragmentArgs build() {
            // The constructor copies the map, so this Builder stays reusable after build.
            CurriculumFragmentArgs result = new CurriculumFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCurriculumId(long curriculumId) {
            this.arguments.put("curriculumId", curriculumId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public long getCurriculumId() {
            return arguments.containsKey("curriculumId") ? (long) arguments.get("curriculumId") : 0L;
        }
    }
}
