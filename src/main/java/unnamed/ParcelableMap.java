package unnamed;

import java.util.HashMap;

/**
 * Values kept as a map from int keys to longs, passed around as the map's string form:
 * "{0=12, 1=null, 3=7}", as HashMap.toString writes it.
 */
public abstract class ParcelableMap<K, V> {
    public abstract HashMap<K, V> toMap();

    /** The map a string holds, or null when the string is not one. */
    public static HashMap<Integer, Long> parseMap(String encoded) {
        // Anything not wrapped in braces, including null, is rejected.
        if (encoded == null || !encoded.startsWith("{") || !encoded.endsWith("}")) {
            return null;
        }
        HashMap<Integer, Long> map = new HashMap<>();
        String body = encoded.substring(1, encoded.length() - 1).trim();
        try {
            // "{}" gives an empty map, not null.
            for (String entry : body.isEmpty() ? new String[0] : body.split(",")) {
                // With limit 2, any further "=" stays in the value, which then fails to parse.
                String[] pair = entry.split("=", 2);
                String value = pair[1].trim();
                // A repeated key keeps its last value. A value outside Long's range makes the
                // whole result null.
                map.put(Integer.valueOf(pair[0].trim()), value.equals("null") ? null : Long.valueOf(value));
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
        return map;
    }
}
