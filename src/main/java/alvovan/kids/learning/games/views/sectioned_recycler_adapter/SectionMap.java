package alvovan.kids.learning.games.views.sectioned_recycler_adapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The adapter's sections by tag, in the order they were added.
 */
public final class SectionMap extends LinkedHashMap<String, StatelessSection> {

    public List<StatelessSection> valueList() {
        return new ArrayList<>(values());
    }
}
