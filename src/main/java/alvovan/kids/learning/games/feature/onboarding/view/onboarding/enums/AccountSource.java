/*
 * Pairs each account source with an int id and turns an id back into its constant; retrieveById(2)
 * gives Google, while an unknown id such as 9 gives Unregistered.
 */
package alvovan.kids.learning.games.feature.onboarding.view.onboarding.enums;

import android.util.SparseArray;

public enum AccountSource {
    Unregistered(-1), AlvoVan(0), Facebook(1), Google(2), Apple(3);

    private final int id;

    private static final SparseArray<AccountSource> LOOKUP_MAP = new SparseArray<>();
    static {
        for(AccountSource accountSource : AccountSource.values()) {
            LOOKUP_MAP.put(accountSource.getId(), accountSource);
        }
    }

    AccountSource(int id) {
        this.id = id;
    }

    public static AccountSource retrieveById(int id){
        AccountSource accountSource = LOOKUP_MAP.get(id);
        return accountSource != null ? accountSource : Unregistered;
    }

    public int getId() {
        return id;
    }
}
