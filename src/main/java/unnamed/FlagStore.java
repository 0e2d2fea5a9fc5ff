/*
 * Holds one process-wide map of flag values, and getValue returns a flag's stored value, or its
 * default when none is stored.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The flags' current values.
 */
public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Map<Flag, Object> values = new ConcurrentHashMap<>();

    public static FlagStore current() {
        return instance;
    }

    public Object getValue(Flag flag) {
        return values.getOrDefault(flag, flag.defaultValue);
    }
}
