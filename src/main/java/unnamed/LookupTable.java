/*
 * Static table from integer id to name, filled from a list of IdName entries and read by id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LookupTable {
    public static HashMap<Integer, String> idToName;

    public LookupTable() {
    }

    public static boolean isLoaded() {
        return idToName != null;
    }

    public static void load(List<IdName> names) {
        // A null list keeps the current table, whether loaded or not; a non-null list replaces it,
        // and for a duplicate id the later entry wins.
        if (names != null) {
            idToName = new HashMap<>();
            Iterator<IdName> iterator = names.iterator();

            while (iterator.hasNext()) {
                IdName info = iterator.next();
                idToName.put(info.getId(), info.getName());
            }
        }

    }

    public static String nameOf(Integer id) {
        // Before any load, a non-null id throws NullPointerException, so callers check isLoaded
        // first.
        return id == null ? null : idToName.get(id);
    }
}
