package unnamed;

/** A setting read through the flag store; it has its default until the store holds a value. */
public final class Flag {
    /**
     * Flag keeps Object's equals, so the store finds a value only under the same instance.
     */
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
