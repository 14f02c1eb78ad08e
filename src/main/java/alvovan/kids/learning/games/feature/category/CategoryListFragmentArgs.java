/*
 * Carries one int argument, CATEGORY_INDEX, for the category list screen, converting between a
 * Bundle and typed Java access. fromBundle reads the key from an incoming Bundle and falls back to
 * 0 when it is absent. Builder assembles an instance from code, and toBundle writes the value back
 * out, again writing 0 when the key is absent. Both paths keep the value in a private HashMap
 * keyed by the bundle key name, and equals, hashCode and toString read it through
 * getCATEGORYINDEX.
 */
package alvovan.kids.learning.games.feature.category;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CategoryListFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by bundle key names; it holds at most the one CATEGORY_INDEX entry, boxed as
     * Integer.
     */
    private final HashMap arguments = new HashMap();

    private CategoryListFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private CategoryListFragmentArgs(HashMap argumentsMap) {
        // Copies the Builder's entries, so later setCATEGORYINDEX calls on that Builder do not
        // change this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static CategoryListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CategoryListFragmentArgs __result = new CategoryListFragmentArgs();
        // Sets the loader the Bundle uses when it unparcels its contents, which happens on the
        // first key read below.
        bundle.setClassLoader(CategoryListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("CATEGORY_INDEX")) {
            int CATEGORYINDEX;
            CATEGORYINDEX = bundle.getInt("CATEGORY_INDEX");
            __result.arguments.put("CATEGORY_INDEX", CATEGORYINDEX);
        } else {
            // A missing key is stored as 0, so an instance made by fromBundle always contains the
            // key.
            __result.arguments.put("CATEGORY_INDEX", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getCATEGORYINDEX() {
        // A Builder built without setCATEGORYINDEX leaves the key absent; that reads as 0, the
        // default that fromBundle uses.
        return arguments.containsKey("CATEGORY_INDEX") ? (int) arguments.get("CATEGORY_INDEX") : 0;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("CATEGORY_INDEX")) {
            int CATEGORYINDEX = (int) arguments.get("CATEGORY_INDEX");
            __result.putInt("CATEGORY_INDEX", CATEGORYINDEX);
        } else {
            // Reached only for a Builder-made instance without setCATEGORYINDEX; the output Bundle
            // still carries the key, so fromBundle on it yields an instance that holds it.
            __result.putInt("CATEGORY_INDEX", 0);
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
        CategoryListFragmentArgs that = (CategoryListFragmentArgs) object;
        // Key presence is compared before the value, so an instance from an empty Builder and one
        // from fromBundle of an empty Bundle both read 0 but are not equal.
        if (arguments.containsKey("CATEGORY_INDEX") != that.arguments.containsKey("CATEGORY_INDEX")) {
            return false;
        }
        return getCATEGORYINDEX() == that.getCATEGORYINDEX();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses only the value, so instances that differ only in key presence share a hash; for
        // index 3 this gives 31 * 1 + 3 = 34.
        result = 31 * result + getCATEGORYINDEX();
        return result;
    }

    @Override
    public String toString() {
        return "CategoryListFragmentArgs{"
                + "CATEGORYINDEX=" + getCATEGORYINDEX()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(CategoryListFragmentArgs original) {
            // Copies the entries, so edits through this Builder leave the original instance
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public CategoryListFragmentArgs build() {
            // The private constructor copies the map, so this Builder can be set again and built
            // again without affecting earlier results.
            CategoryListFragmentArgs result = new CategoryListFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCATEGORYINDEX(int CATEGORYINDEX) {
            this.arguments.put("CATEGORY_INDEX", CATEGORYINDEX);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getCATEGORYINDEX() {
            return arguments.containsKey("CATEGORY_INDEX") ? (int) arguments.get("CATEGORY_INDEX") : 0;
        }
    }
}
