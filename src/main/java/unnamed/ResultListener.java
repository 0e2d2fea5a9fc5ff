package unnamed;

/** Receives a key and its keys. */
public interface ResultListener {
    /**
     * Takes one key and an array of keys; nothing here rules out an empty array.
     */
    void onResult(String key, String[] keys);
}
