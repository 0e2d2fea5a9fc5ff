package unnamed;

import java.util.HashMap;

/**
 * Holds four optional longs stored under map keys 0 to 3.
 */
public final class LongQuad extends ParcelableMap<Integer, Long> {
    public Long first;
    public Long fourth;
    public Long second;
    public Long third;

    public LongQuad(String serialized) {
        parse(serialized);
    }

    @Override
    public final HashMap<Integer, Long> toMap() {
        HashMap<Integer, Long> hashMap = new HashMap<>();
        hashMap.put(Integer.valueOf(0), this.first);
        hashMap.put(Integer.valueOf(1), this.second);
        hashMap.put(Integer.valueOf(2), this.third);
        hashMap.put(Integer.valueOf(3), this.fourth);
        return hashMap;
    }

    /**
     * When decoding yields null the fields keep their previous values; keys absent from the map
     * leave null fields.
     */
    public final void parse(String serialized) {
        HashMap map = ParcelableMap.parseMap(serialized);
        if (map != null) {
            this.first = (Long) map.get(Integer.valueOf(0));
            this.second = (Long) map.get(Integer.valueOf(1));
            this.third = (Long) map.get(Integer.valueOf(2));
            this.fourth = (Long) map.get(Integer.valueOf(3));
        }
    }
}
