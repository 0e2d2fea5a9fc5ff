/*
 * Keeps two nullable Long values under integer keys 0 and 1, reading them from a serialized string
 * through ParcelableMap.parseMap and writing them back out from toMap.
 */
package unnamed;

import java.util.HashMap;

public final class LongPairStore extends ParcelableMap<Integer, Long> {
    public Long longA;
    public Long longB;

    public LongPairStore(String serialized) {
        parse(serialized);
    }

    public final void parse(String serialized) {
        HashMap<Integer, Long> map = ParcelableMap.parseMap(serialized);
        if (map != null) {
            this.longA = map.get(0);
            this.longB = map.get(1);
        }
    }

    @Override
    public final HashMap<Integer, Long> toMap() {
        HashMap<Integer, Long> map = new HashMap<>();
        map.put(0, longA);
        map.put(1, longB);
        return map;
    }
}
