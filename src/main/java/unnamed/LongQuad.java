/*
 * Holds four nullable Long values under map keys 0 to 3 and converts between those fields and the
 * map form that ParcelableMap parses and produces.
 */
package unnamed;

import java.util.HashMap;

public final class LongQuad extends ParcelableMap<Integer, Long> {
    public Long first;
    public Long fourth;
    public Long second;
    public Long third;

    public LongQuad(String serialized) {
        // Parsing happens during construction; if parsing yields no map, all four fields stay
        // null.
        parse(serialized);
    }

    @Override
    public final HashMap<Integer, Long> toMap() {
        HashMap<Integer, Long> hashMap = new HashMap<>();
        // Keys 0 to 3 map to first through fourth, mirroring the order used by parse.
        hashMap.put(0, this.first);
        hashMap.put(1, this.second);
        hashMap.put(2, this.third);
        hashMap.put(3, this.fourth);
        return hashMap;
    }

    public final void parse(String serialized) {
        HashMap<Integer, Long> map = ParcelableMap.parseMap(serialized);
        // A null map leaves the fields as they were; a key missing from a non-null map sets its
        // field to null.
        if (map != null) {
            this.first = map.get(0);
            this.second = map.get(1);
            this.third = map.get(2);
            this.fourth = map.get(3);
        }
    }
}
