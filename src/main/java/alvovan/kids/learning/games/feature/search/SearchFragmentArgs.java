/*
 * Holds the navigation arguments of a destination, here one nullable search term, in a raw HashMap
 * keyed by argument name. fromBundle reads a Bundle into a new instance, and toBundle writes one
 * back out. The Builder fills its own map, and build copies it into an instance that has no
 * setters. The getters, equals, hashCode and toString all read that same map, so the key
 * "searchTerm" must be spelled the same in every method.
 */
package alvovan.kids.learning.games.feature.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchFragmentArgs implements NavArgs {
    /**
     * Keys are argument names. Whether a key is present matters to equals, so a stored null and an
     * absent key are kept apart.
     */
    private final HashMap arguments = new HashMap();

    private SearchFragmentArgs() {
    }

    private SearchFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchFragmentArgs __result = new SearchFragmentArgs();
        // Sets the class loader before any read, so values in the bundle are unpacked with this
        // app's classes.
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("searchTerm")) {
            String searchTerm;
            searchTerm = bundle.getString("searchTerm");
            __result.arguments.put("searchTerm", searchTerm);
        } else {
            // An absent key still stores null, so after fromBundle the key is always present, and
            // toBundle writes searchTerm=null explicitly.
            __result.arguments.put("searchTerm", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSearchTerm() {
        return (String) arguments.get("searchTerm");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("searchTerm")) {
            String searchTerm = (String) arguments.get("searchTerm");
            __result.putString("searchTerm", searchTerm);
        } else {
            // A Builder that never called setSearchTerm leaves the key out. The bundle still maps
            // searchTerm to null, so fromBundle on it gives the same null term.
            __result.putString("searchTerm", null);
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
        SearchFragmentArgs that = (SearchFragmentArgs) object;
        // Key presence is checked first. fromBundle of an empty Bundle (key present, value null)
        // and new Builder().build() (key absent) both return null from getSearchTerm, yet they are
        // not equal.
        if (arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
            return false;
        }
        if (getSearchTerm() != null ? !getSearchTerm().equals(that.getSearchTerm()) : that.getSearchTerm() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Reads only the term, not key presence, so the two unequal cases above share the hash 31
        // (31 * 1 + 0).
        result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchFragmentArgs{"
                + "searchTerm=" + getSearchTerm()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Copies the original's entries, so setter calls on this Builder leave the original
         * unchanged.
         */
        public Builder(@NonNull SearchFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        @NonNull
        public SearchFragmentArgs build() {
            // The private constructor copies the map, so later setter calls on this Builder don't
            // reach instances already built.
            SearchFragmentArgs result = new SearchFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSearchTerm(@Nullable String searchTerm) {
            this.arguments.put("searchTerm", searchTerm);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getSearchTerm() {
            return (String) arguments.get("searchTerm");
        }
    }
}
